-- HCM schema of the salary increment screens: the tables that the ADF definitions map and the HCM
-- functions that the application module calls. PostgreSQL; loaded by the role hcm, so that its own
-- schema hcm comes first on its search path (as the HCM schema of the ERP's Oracle database).
CREATE SCHEMA hcm;
SET search_path = hcm;

-- Employee profiles (master data)
CREATE TABLE hcm$emp$prf (
    cld_id varchar, sloc_id integer, ho_org_id varchar, org_id varchar, doc_id varchar,
    emp_code integer NOT NULL, emp_nm varchar, emp_doj timestamp, grp_id varchar,
    PRIMARY KEY (cld_id, sloc_id, ho_org_id, org_id, doc_id)
);

-- Employees' current salary components (master data); doc_id is the employee's
CREATE TABLE hcm$emp$sal (
    cld_id varchar, sloc_id integer, ho_org_id varchar, org_id varchar, doc_id varchar,
    emp_code integer, grp_id varchar, sal_id varchar, sal_amt numeric,
    PRIMARY KEY (cld_id, sloc_id, ho_org_id, org_id, doc_id, sal_id)
);

-- Salary increments (HCMIncrementtEO)
CREATE TABLE hcm$incr (
    cld_id varchar, sloc_id integer, ho_org_id varchar, org_id varchar, doc_id varchar,
    incr_id varchar, emp_code integer, grp_id varchar, incr_dt timestamp, appli_dt timestamp,
    incr_stat integer, usr_id_create integer, usr_id_create_dt timestamp, usr_id_mod integer,
    usr_id_mod_dt timestamp, emp_doc_id varchar,
    PRIMARY KEY (cld_id, sloc_id, ho_org_id, org_id, doc_id)
);

-- An increment's salary components (HCMIncrmntSumEO)
CREATE TABLE hcm$incr$summ (
    cld_id varchar, sloc_id integer, ho_org_id varchar, org_id varchar, doc_id varchar, sal_id varchar,
    emp_code integer, grp_id varchar, incr_amt numeric, usr_id_create integer, usr_id_create_dt timestamp,
    usr_id_mod integer, usr_id_mod_dt timestamp, incr_type varchar, sal_amt numeric,
    PRIMARY KEY (cld_id, sloc_id, ho_org_id, org_id, doc_id, sal_id)
);

-- The last profile number given, per org and table
CREATE TABLE hcm$prf$id (
    cld_id varchar, sloc_id integer, ho_org_id varchar, org_id varchar, table_name varchar, last_no integer NOT NULL,
    PRIMARY KEY (cld_id, sloc_id, ho_org_id, org_id, table_name)
);

-- The next number of that org's profiles of that table (an increment's IncrId for HCM$INCR)
CREATE FUNCTION fn_hcm_get_prf_id(sloc integer, cld varchar, ho_org varchar, org varchar, doc_type integer,
                                  opt integer, tab varchar) RETURNS varchar LANGUAGE sql AS $$
    INSERT INTO hcm.hcm$prf$id AS p VALUES (cld, sloc, ho_org, org, upper(tab), 1)
    ON CONFLICT (cld_id, sloc_id, ho_org_id, org_id, table_name) DO UPDATE SET last_no = p.last_no + 1
    RETURNING last_no::varchar
$$;

-- Copies the employee's current salary components into the increment's components (amounts as they
-- are, no increment yet), leaving those the increment already has
CREATE FUNCTION ins_emp_incr(cld varchar, sloc integer, ho_org varchar, org varchar, doc varchar, emp_doc varchar,
                             usr integer) RETURNS varchar LANGUAGE sql AS $$
    WITH added AS (
        INSERT INTO hcm.hcm$incr$summ (cld_id, sloc_id, ho_org_id, org_id, doc_id, sal_id, emp_code, grp_id, incr_amt,
                                   sal_amt, usr_id_create, usr_id_create_dt)
        SELECT cld_id, sloc_id, ho_org_id, org_id, doc, sal_id, emp_code, grp_id, 0, sal_amt, usr, now()
        FROM hcm.hcm$emp$sal
        WHERE cld_id = cld AND sloc_id = sloc AND ho_org_id = ho_org AND org_id = org AND doc_id = emp_doc
        ON CONFLICT DO NOTHING
        RETURNING 1)
    SELECT count(*) || ' components added' FROM added
$$;

-- Percentage references between an increment's components (HCMIncrementReftEO): sal_id is a
-- percentage (incr_value) of ref_sal_id
CREATE TABLE hcm$incr$ref (
    cld_id varchar, sloc_id integer, ho_org_id varchar, org_id varchar, doc_id varchar, sal_id varchar,
    ref_sal_id varchar, emp_code integer, grp_id varchar, incr_value numeric, usr_id_create integer,
    usr_id_create_dt timestamp, usr_id_mod integer, usr_id_mod_dt timestamp,
    PRIMARY KEY (cld_id, sloc_id, ho_org_id, org_id, doc_id, sal_id, ref_sal_id)
);

-- Arrears of approved increments: per component, its increment for each whole month between the
-- increment date and the applicable date
CREATE TABLE hcm$incr$arr (
    cld_id varchar, sloc_id integer, ho_org_id varchar, org_id varchar, doc_id varchar, sal_id varchar,
    emp_code integer, emp_doc_id varchar, grp_id varchar, incr_dt timestamp, appli_dt timestamp,
    incr_amt numeric, arr_months integer, arr_amt numeric,
    PRIMARY KEY (cld_id, sloc_id, ho_org_id, org_id, doc_id, sal_id)
);

-- Writes the arrear of the employee's increment with those dates; returns the number of rows written
CREATE FUNCTION fn_hcm_gen_arrear(sloc integer, cld varchar, ho_org varchar, org varchar, emp integer,
                                  emp_doc varchar, appli timestamp, incr timestamp) RETURNS numeric LANGUAGE sql AS $$
    WITH written AS (
        INSERT INTO hcm.hcm$incr$arr AS a
        SELECT i.cld_id, i.sloc_id, i.ho_org_id, i.org_id, i.doc_id, s.sal_id, i.emp_code, i.emp_doc_id, i.grp_id,
               i.incr_dt, i.appli_dt, s.incr_amt, m.months, s.incr_amt * m.months
        FROM hcm.hcm$incr i
        JOIN hcm.hcm$incr$summ s ON s.cld_id = i.cld_id AND s.sloc_id = i.sloc_id AND s.ho_org_id = i.ho_org_id
                                AND s.org_id = i.org_id AND s.doc_id = i.doc_id
        CROSS JOIN LATERAL (SELECT (extract(year FROM d) * 12 + extract(month FROM d))::integer AS months
                            FROM age(greatest(appli, incr), least(appli, incr)) d) m
        WHERE i.cld_id = cld AND i.sloc_id = sloc AND i.ho_org_id = ho_org AND i.org_id = org
          AND i.emp_code = emp AND i.emp_doc_id = emp_doc AND i.appli_dt = appli AND i.incr_dt = incr
        ON CONFLICT (cld_id, sloc_id, ho_org_id, org_id, doc_id, sal_id) DO UPDATE
            SET incr_amt = excluded.incr_amt, arr_months = excluded.arr_months, arr_amt = excluded.arr_amt
        RETURNING 1)
    SELECT count(*)::numeric FROM written
$$;
