package com.example.demo;

import com.fasterxml.jackson.core.JsonProcessingException;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.List;

import org.json.JSONException;

public class apiDB {
	private String strDBPath;
	private String strDBUser;
	private String strDBPass;

	public void SetDBPath(String strPath) {
		this.strDBPath = strPath;
	}

	public void SetDBUser(String strDBUser2) {
		this.strDBUser = strDBUser2;
	}

	public void SetDBPass(String strDBPass2) {
		this.strDBPass = strDBPass2;
	}

	private Connection GetConnection() throws SQLException {

		try {

			Connection connection = null;
					
		connection = DriverManager.getConnection(
				strDBPath, strDBUser, strDBPass);
		
			 return connection;

		} catch (Exception e) {
			System.out.println("NOT ABLE TO CONNECT TO THE DATABASE");
			System.out.println(e);
			throw new SQLException();

		}

	}

	public List GetDataList(String strQuery) throws SQLException {

		Statement statement = null;
		ResultSet resultSet = null;
		Connection connectionlocal = null;
		List<String> ClientList = null;
		try {

			connectionlocal = this.GetConnection();
			statement = connectionlocal.createStatement();

			System.out.println("Query to be executed is :" + strQuery);
			resultSet = statement.executeQuery(strQuery);

			ClientList = apiUtils.getJSONList(resultSet);

			return ClientList;

		} catch (SQLException | JSONException | JsonProcessingException e) {
			e.printStackTrace();
			return ClientList;
		} finally {
			if (resultSet != null) {
				resultSet.close();
			}
			if (statement != null) {
				statement.close();
			}
			if (connectionlocal != null) {
				connectionlocal.close();
			}
		}

	}

	// Runs a parameterised query; params bind to the ? placeholders in order.
	public List GetDataList(String strQuery, String... params) throws SQLException {

		PreparedStatement statement = null;
		ResultSet resultSet = null;
		Connection connectionlocal = null;
		List<String> ClientList = null;
		try {

			connectionlocal = this.GetConnection();
			statement = connectionlocal.prepareStatement(strQuery);
			for (int i = 0; i < params.length; i++) {
				statement.setString(i + 1, params[i]);
			}

			System.out.println("Query to be executed is :" + strQuery);
			resultSet = statement.executeQuery();

			ClientList = apiUtils.getJSONList(resultSet);

			return ClientList;

		} catch (SQLException | JSONException | JsonProcessingException e) {
			e.printStackTrace();
			return ClientList;
		} finally {
			if (resultSet != null) {
				resultSet.close();
			}
			if (statement != null) {
				statement.close();
			}
			if (connectionlocal != null) {
				connectionlocal.close();
			}
		}

	}

	
}
