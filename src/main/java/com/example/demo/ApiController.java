/*
 * Exposes HTTP GET endpoints under the dblayer path: a plain greeting, a database connectivity
 * probe, and a vendor lookup that passes the path id to ApiService and returns that service's
 * response as is. The controller holds its own copy of the database settings, which only the
 * connectivity probe uses, while the vendor lookup relies on the settings held by ApiService.
 */
package com.example.demo;

import java.sql.Connection;
import java.sql.DriverManager;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.CrossOrigin;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@CrossOrigin
@RestController
@RequestMapping("dblayer") 
public class ApiController {

    private final ApiService service;

	@Value("${app.dbpath}")
	private String strDBPath;

	@Value("${app.dbuser}")
	private String strDBUser;

	@Value("${app.dbpass}")
	private String strDBPass;
	
	public ApiController(ApiService service) {
		this.service = service;
	}
	
    @GetMapping("/get")
    public String getGreeting() {
        System.err.println("Java Spring Boot API testing");
        return "Hello welcome to java SpringBoot";
    }
    /**
     * The greeting is returned whether or not the connection attempt succeeds; the outcome shows
     * up only in the console log.
     */
    @GetMapping("/getConnect/")
    public String getConnect() {
        this.GetConnection();
        return "Hello welcome to java SpringBoot";
        
    }
    
    @GetMapping("/VendortoUsers/{vendor_id}")
     public ResponseEntity<?> VendortoUsers(@PathVariable(value="vendor_id") String vendor_id) {
         System.err.println("Java Spring Boot API VendorUsers");
         return service.VendortoUsersDetails(vendor_id);
     }
     
     // Connectivity check only: the opened connection is closed, not handed back, so this always returns null.
     private Connection GetConnection()
 	{
 		Connection connectional = null;
 		
System.out.println("sys log info 4");
 		

 		try {
 			// A bad URL or bad credentials are caught below and only printed, so no exception
 			// propagates to the endpoint.
 			Connection connection = DriverManager.getConnection(
 				strDBPath, strDBUser, strDBPass);
 					
 		System.out.println("Connected to MySQL database!");
 		connection.close();
 	
 		}
 	 catch (Exception e) {
 			System.out.println("NOT ABLE TO CONNECT TO THE DATABASE");
 			System.out.println(e);
 			connectional = null;
 		}
 		
 		return connectional;
 		
 	}

}
