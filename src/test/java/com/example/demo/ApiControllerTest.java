/*
 * Integration tests that start the whole application on a random port and call its /dblayer
 * endpoints over HTTP. They also open their own JDBC connections to the same MySQL database, using
 * the service's app.dbpath, app.dbuser and app.dbpass properties, to check for leftover sessions
 * and to seed and remove rows. The vendor test deletes its rows in a finally block so later runs
 * start from the same table contents.
 */
package com.example.demo;

import static org.assertj.core.api.Assertions.assertThat;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.system.CapturedOutput;
import org.springframework.boot.test.system.OutputCaptureExtension;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;

@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
@ExtendWith(OutputCaptureExtension.class)
class ApiControllerTest {

	@Autowired
	private TestRestTemplate rest;

	/**
	 * These are the same properties the service connects with, so the JDBC checks below see the
	 * service's own database and user.
	 */
	@Value("${app.dbpath}")
	private String strDBPath;

	@Value("${app.dbuser}")
	private String strDBUser;

	@Value("${app.dbpass}")
	private String strDBPass;

	@Test
	void getAnswersTheGreetingToAnyOrigin() {
		HttpHeaders headers = new HttpHeaders();
		headers.setOrigin("http://elsewhere.example");
		ResponseEntity<String> res = rest.exchange("/dblayer/get", HttpMethod.GET, new HttpEntity<>(headers), String.class);
		assertEquals("Hello welcome to java SpringBoot", res.getBody());
		// The test expects the wildcard, not an echo of the Origin header it sent.
		assertEquals("*", res.getHeaders().getAccessControlAllowOrigin());
	}

	@Test
	void getConnectConnectsToTheServicesDatabase(CapturedOutput output) throws Exception {
		assertEquals("Hello welcome to java SpringBoot", rest.getForObject("/dblayer/getConnect/", String.class));
		assertThat(output).contains("Connected to MySQL database!");
		// and closes it again: no other connection of the service's user is left open
		try (Connection c = DriverManager.getConnection(strDBPath, strDBUser, strDBPass); Statement st = c.createStatement();
				ResultSet rs = st.executeQuery("select count(*) from information_schema.processlist where user = '" + strDBUser + "' and id <> connection_id()")) {
			// count(*) yields exactly one row, so next() only moves onto it; id <> connection_id()
			// excludes this test's own connection from the count.
			rs.next();
			assertEquals(0, rs.getInt(1));
		}
	}

	@Test
	void vendortoUsersAnswersOnlyThatVendorsRows() throws Exception {
		try (Connection c = DriverManager.getConnection(strDBPath, strDBUser, strDBPass); Statement st = c.createStatement()) {
			// The rows cover a null device_id, a user_id padded with spaces, and a second vendor
			// that the lookup must filter out.
			st.executeUpdate("insert into user_device_details values ('u1', null, 'test-v1'), (' u2 ', 'd2', 'test-v1'), ('u3', 'd3', 'test-v2')");
			try {
				// The null device_id comes back as an empty string and ' u2 ' comes back trimmed
				// to u2. Only the test-v1 rows appear, with u1 first.
				assertEquals("{\"status\":0,\"devicedetails\":[{\"user_id\":\"u1\",\"device_id\":\"\",\"vendor_id\":\"test-v1\"},"
						+ "{\"user_id\":\"u2\",\"device_id\":\"d2\",\"vendor_id\":\"test-v1\"}]}",
						rest.getForObject("/dblayer/VendortoUsers/test-v1", String.class));
				// unknown, and shaped to match every row if it were pasted into the SQL
				assertEquals("{\"status\":-1,\"devicedetails\":null}",
						rest.getForObject("/dblayer/VendortoUsers/{id}", String.class, "x' or 'a'='a"));
			} finally {
				// This runs even if an assertion fails, so the seeded rows never remain to skew
				// later tests or runs.
				st.executeUpdate("delete from user_device_details where vendor_id in ('test-v1', 'test-v2')");
			}
		}
	}
}
