package com.example.demo;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;

@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
class ApiControllerTest {

	@Autowired
	private TestRestTemplate rest;

	@Test
	void getAnswersTheGreetingToAnyOrigin() {
		HttpHeaders headers = new HttpHeaders();
		headers.setOrigin("http://elsewhere.example");
		ResponseEntity<String> res = rest.exchange("/dblayer/get", HttpMethod.GET, new HttpEntity<>(headers), String.class);
		assertEquals("Hello welcome to java SpringBoot", res.getBody());
		assertEquals("*", res.getHeaders().getAccessControlAllowOrigin());
	}
}
