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
