-- Stand-in for the ERP platform's APP schema (PostgreSQL, in place of the ERP's Oracle database):
-- the platform's tables and functions that the salary increment screens call.
CREATE SCHEMA app;
SET search_path = app;

-- Document numbering: the last number given per cloud, location, org and document type
CREATE TABLE app$doc$txn$id (
    cld_id varchar, sloc_id integer, org_id varchar, doc_type integer, last_no integer NOT NULL,
    PRIMARY KEY (cld_id, sloc_id, org_id, doc_type)
);

-- A new document id of that document type
CREATE FUNCTION get_txn_id(cld varchar, sloc integer, org varchar, usr integer, doc_type integer, opt integer)
RETURNS varchar LANGUAGE sql AS $$
    INSERT INTO app.app$doc$txn$id AS t VALUES (cld, sloc, org, doc_type, 1)
    ON CONFLICT (cld_id, sloc_id, org_id, doc_type) DO UPDATE SET last_no = t.last_no + 1
    RETURNING concat_ws('.', cld, sloc, org, doc_type, last_no)
$$;
