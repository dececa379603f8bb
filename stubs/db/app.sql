-- Stand-in for the ERP platform's APP schema (PostgreSQL, in place of the ERP's Oracle database):
-- the platform's tables and functions that the salary increment screens call.
CREATE SCHEMA app;
SET search_path = app;
