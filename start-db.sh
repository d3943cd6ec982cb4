#!/usr/bin/env bash
# As root: installs and starts the local MariaDB, loads schema.sql and creates the app.dbuser user.
set -euo pipefail
cd "$(dirname "$0")"
if ! command -v mariadbd >/dev/null; then
	apt-get update
	DEBIAN_FRONTEND=noninteractive apt-get install -y mariadb-server
fi
service mariadb start
mariadb < src/main/resources/schema.sql
setting() { sed -n "s/^app\.$1=//p" src/main/resources/application.properties; }
user="'$(setting dbuser)'@'localhost'"
mariadb -e "CREATE OR REPLACE USER $user IDENTIFIED BY '$(setting dbpass)'; GRANT ALL ON NewDB_Schema.* TO $user;"
