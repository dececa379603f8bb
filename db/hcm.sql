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
