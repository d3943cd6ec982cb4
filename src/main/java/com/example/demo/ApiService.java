/*
 * Looks up device records for a vendor and wraps them in an APIResponse2 status envelope: status 0
 * with the rows when any match, -1 with HTTP 200 when none match, and -1 with HTTP 500 when
 * anything throws.
 */
package com.example.demo;

import java.util.List;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Service;

@Service
public class ApiService {
	@Value("${app.dbpath}")
	private String strDBPath;

	@Value("${app.dbuser}")
	private String strDBUser;

	@Value("${app.dbpass}")
	private String strDBPass;

	private apiDB objDB=new apiDB();
    
    private void InitDB() {
    	objDB.SetDBPath(strDBPath);
    	objDB.SetDBUser(strDBUser);
    	objDB.SetDBPass(strDBPass);	
    }
    
    public ResponseEntity<?> VendortoUsersDetails(String vendor_id){
    	try {
    	
    	this.InitDB();
		
		APIResponse2 response= new APIResponse2();
			System.out.println("vendor_id==" + vendor_id);
			String strQuery = "select * from NewDB_Schema.user_device_details where vendor_id=?";

		List deviceDetails = objDB.GetDataList(strQuery, vendor_id);
			
			System.out.println("RESP=="+deviceDetails.toString());
			// A null list from GetDataList already throws at the toString above and so ends in the
			// catch branch.
			if (deviceDetails.size() > 0) {
				System.out.println("NOT Empty");
				response.setStatus(0);
				response.setDevicedetails(deviceDetails);			
			} else {
				System.out.println("Empty");
				response.setStatus(-1);
			}
    	
    	return new ResponseEntity(response, HttpStatus.OK);
    	
		}catch(Exception e) {
			e.printStackTrace();
			APIResponse2 resp= new APIResponse2();
			resp.setStatus(-1);
			return new ResponseEntity(resp, HttpStatus.INTERNAL_SERVER_ERROR);
		}
    	
    }
   
}
