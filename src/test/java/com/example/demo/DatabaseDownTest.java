/*
 * Starts the application with app.dbpath pointed at port 1 on the loopback address, where no
 * database answers, and checks how each endpoint degrades. The vendor lookup must return HTTP 500
 * with status -1 and null devicedetails, while getConnect still returns its greeting. Both must
 * log the connection failure to the captured output.
 */
package com.example.demo;

import static org.assertj.core.api.Assertions.assertThat;
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.system.CapturedOutput;
import org.springframework.boot.test.system.OutputCaptureExtension;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;

/**
 * Only the path is overridden, so the user and password still come from the normal configuration.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT,
		properties = "app.dbpath=jdbc:mysql://127.0.0.1:1/NewDB_Schema")
@ExtendWith(OutputCaptureExtension.class)
class DatabaseDownTest {

	@Autowired
	private TestRestTemplate rest;

	@Test
	void vendortoUsersAnswersFailure(CapturedOutput output) {
		ResponseEntity<String> res = rest.getForEntity("/dblayer/VendortoUsers/test-v1", String.class);
		assertEquals(HttpStatus.INTERNAL_SERVER_ERROR, res.getStatusCode());
		assertEquals("{\"status\":-1,\"devicedetails\":null}", res.getBody());
		assertThat(output).contains("NOT ABLE TO CONNECT TO THE DATABASE");
	}

	@Test
	void getConnectStillAnswersTheGreeting(CapturedOutput output) {
		assertEquals("Hello welcome to java SpringBoot", rest.getForObject("/dblayer/getConnect/", String.class));
		assertThat(output).contains("NOT ABLE TO CONNECT TO THE DATABASE");
	}
}
