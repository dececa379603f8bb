#!/usr/bin/env bash
# Stand-in for the ERP's Oracle database server: starts Debian's PostgreSQL on this machine
# (installing it where missing), creates the role and database that bc4j.xcfg names, and loads
# db/hcm.sql and stubs/db/app.sql afresh.
set -e
cd "$(dirname "$0")/../.."
if ! command -v pg_ctlcluster >/dev/null; then
    apt-get update && apt-get install -y postgresql
fi
version=$(ls /usr/lib/postgresql | sort -n | tail -n 1)
pg_lsclusters -h | grep -q "^$version main" || pg_createcluster "$version" main
pg_ctlcluster "$version" main status >/dev/null || pg_ctlcluster "$version" main start
as_postgres() { runuser -u postgres -- "$@"; }
as_postgres psql -q -c "DO \$\$ BEGIN IF NOT EXISTS (SELECT FROM pg_roles WHERE rolname = 'hcm')
    THEN CREATE ROLE hcm LOGIN PASSWORD 'hcm'; END IF; END \$\$"
as_postgres dropdb --if-exists hcm
as_postgres createdb -O hcm hcm
PGPASSWORD=hcm psql -q -h localhost -U hcm -d hcm -v ON_ERROR_STOP=1 -f stubs/db/app.sql -f db/hcm.sql
