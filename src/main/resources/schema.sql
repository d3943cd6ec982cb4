CREATE DATABASE IF NOT EXISTS NewDB_Schema;

CREATE TABLE IF NOT EXISTS NewDB_Schema.user_device_details (
	user_id VARCHAR(255),
	device_id VARCHAR(255),
	vendor_id VARCHAR(255)
);
