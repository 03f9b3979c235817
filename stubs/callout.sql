-- Stand-in for the call-out system's database `callout`, which that system fills and
-- StatReportRepository.statCalloutResult reads. Only the tables and columns the report uses.
CREATE TABLE IF NOT EXISTS inventory (
  id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  inventory_name VARCHAR(255),
  del_flag INT NOT NULL DEFAULT 0
);
CREATE TABLE IF NOT EXISTS inventory_detail (
  id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  inventory_id BIGINT NOT NULL
);
CREATE TABLE IF NOT EXISTS call_record (
  id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  inventory_id BIGINT NOT NULL,
  real_phone VARCHAR(32),
  admin_call_state BIGINT
);
CREATE TABLE IF NOT EXISTS call_state (
  id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  is_connect INT NOT NULL DEFAULT 0,
  name VARCHAR(64)
);
