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
		String strQuery2 = "";
			System.out.println("vendor_id==" + vendor_id);
			strQuery2 = "select * from NewDB_Schema.user_device_details where vendor_id=?";

		List obj2 = objDB.GetDataList(strQuery2, vendor_id);
			
			System.out.println("RESP=="+obj2.toString());
			if (obj2.size() > 0) {
				System.out.println("NOT Empty");
				response.setStatus(0);
				response.setDevicedetails(obj2);			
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
