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

-- The platform's users
CREATE TABLE app$sec$usr (usr_id integer PRIMARY KEY, usr_name varchar NOT NULL);

-- Workflow set-up: the workflow that serves a document type in an org, and each user's level in it
CREATE TABLE app$wf$doc (
    cld_id varchar, sloc_id integer, org_id varchar, doc_type integer, wf_id varchar NOT NULL,
    PRIMARY KEY (cld_id, sloc_id, org_id, doc_type)
);
CREATE TABLE app$wf$usr (
    cld_id varchar, sloc_id integer, org_id varchar, wf_id varchar, usr_id integer, usr_level integer NOT NULL,
    PRIMARY KEY (cld_id, sloc_id, org_id, wf_id, usr_id)
);

-- Workflow transactions: a document passing from one user to another
CREATE TABLE app$wf$txn (
    txn_id serial PRIMARY KEY, cld_id varchar, sloc_id integer, org_id varchar, doc_type integer, wf_id varchar,
    doc_id_txn varchar, usr_from integer, usr_to integer, level_from integer, level_to integer, action varchar,
    remark varchar, amount numeric, post varchar, txn_dt timestamp DEFAULT now()
);

CREATE FUNCTION wf_get_id(sloc integer, cld varchar, org varchar, doc_no integer, opt integer)
RETURNS varchar LANGUAGE sql AS $$
    SELECT wf_id FROM app.app$wf$doc WHERE cld_id = cld AND sloc_id = sloc AND org_id = org AND doc_type = doc_no
$$;

CREATE FUNCTION wf_get_usr_level(sloc integer, cld varchar, org varchar, usr integer, wf varchar, doc_no varchar,
                                 opt integer) RETURNS numeric LANGUAGE sql AS $$
    SELECT usr_level::numeric FROM app.app$wf$usr
    WHERE cld_id = cld AND sloc_id = sloc AND org_id = org AND wf_id = wf AND usr_id = usr
$$;

CREATE FUNCTION wf_ins_txn(sloc integer, cld varchar, org varchar, doc_no integer, opt integer, wf varchar,
                           doc_id varchar, from_usr integer, to_usr integer, from_level integer, to_level integer,
                           act varchar, rmk varchar, amt numeric, pst varchar) RETURNS numeric LANGUAGE sql AS $$
    INSERT INTO app.app$wf$txn (cld_id, sloc_id, org_id, doc_type, wf_id, doc_id_txn, usr_from, usr_to, level_from,
                                level_to, action, remark, amount, post)
    VALUES (cld, sloc, org, doc_no, wf, doc_id, from_usr, to_usr, from_level, to_level, act, rmk, amt, pst)
    RETURNING txn_id::numeric
$$;

-- The user with whom the document now stands: the to-user of its latest transaction
CREATE FUNCTION wf_get_cur_usr(sloc integer, cld varchar, org varchar, doc_no integer, doc_id varchar, opt integer)
RETURNS numeric LANGUAGE sql AS $$
    SELECT usr_to::numeric FROM app.app$wf$txn
    WHERE cld_id = cld AND sloc_id = sloc AND org_id = org AND doc_type = doc_no AND doc_id_txn = doc_id
    ORDER BY txn_id DESC LIMIT 1
$$;
