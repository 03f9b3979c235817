#!/usr/bin/env bash
# Installs (when missing), initialises and starts MariaDB for the application and its tests:
# databases oms and callout (stubs/callout.sql), user oms. Safe to run twice.
set -euo pipefail
DIR=${OMS_DB_DIR:-/var/tmp/oms-mariadb}
ROOT=$(cd "$(dirname "$0")/.." && pwd)
if ! command -v mariadbd >/dev/null; then
  apt-get update -q && DEBIAN_FRONTEND=noninteractive apt-get install -y -q mariadb-server
fi
mkdir -p "$DIR"
cat > "$DIR/my.cnf" <<X
[mysqld]
user=root
datadir=$DIR/data
socket=$DIR/mysqld.sock
port=3306
bind-address=127.0.0.1
lower_case_table_names=1
character-set-server=utf8mb4
collation-server=utf8mb4_general_ci
[client]
socket=$DIR/mysqld.sock
X
[ -d "$DIR/data/mysql" ] || mariadb-install-db --defaults-file="$DIR/my.cnf" --user=root \
  --auth-root-authentication-method=socket --skip-test-db > "$DIR/install.log"
if ! mariadb-admin --defaults-file="$DIR/my.cnf" ping >/dev/null 2>&1; then
  mariadbd --defaults-file="$DIR/my.cnf" > "$DIR/mariadbd.log" 2>&1 &
  for i in $(seq 120); do
    mariadb-admin --defaults-file="$DIR/my.cnf" ping >/dev/null 2>&1 && break
    sleep 0.5
  done
fi
mariadb --defaults-file="$DIR/my.cnf" -uroot <<X
CREATE DATABASE IF NOT EXISTS oms CHARACTER SET utf8mb4;
CREATE DATABASE IF NOT EXISTS callout CHARACTER SET utf8mb4;
CREATE USER IF NOT EXISTS 'oms'@'127.0.0.1' IDENTIFIED BY 'oms';
CREATE USER IF NOT EXISTS 'oms'@'localhost' IDENTIFIED BY 'oms';
GRANT ALL ON oms.* TO 'oms'@'127.0.0.1', 'oms'@'localhost';
GRANT ALL ON callout.* TO 'oms'@'127.0.0.1', 'oms'@'localhost';
X
mariadb --defaults-file="$DIR/my.cnf" -uroot callout < "$ROOT/stubs/callout.sql"
