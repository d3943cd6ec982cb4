/*
 * Runs SQL queries over a new JDBC connection on each call and returns the rows as the parsed list
 * built by apiUtils. The three setters must supply URL, user and password before any query, since
 * GetConnection reads them on every call. Both query methods open a connection, a statement and a
 * result set, convert the rows, then close all three in finally.
 */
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

	public void SetDBUser(String strUser) {
		this.strDBUser = strUser;
	}

	public void SetDBPass(String strPass) {
		this.strDBPass = strPass;
	}

	/**
	 * Any failure is printed and rethrown as a SQLException with no message, which the query
	 * methods' catch turns into a null return.
	 */
	private Connection GetConnection() throws SQLException {

		try {

			return DriverManager.getConnection(
				strDBPath, strDBUser, strDBPass);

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
		List<String> dataList = null;
		try {

			connectionlocal = this.GetConnection();
			statement = connectionlocal.createStatement();

			System.out.println("Query to be executed is :" + strQuery);
			resultSet = statement.executeQuery(strQuery);

			dataList = apiUtils.getJSONList(resultSet);

			return dataList;

		} catch (SQLException | JSONException | JsonProcessingException e) {
			e.printStackTrace();
			// dataList is still null here when the failure came before conversion finished, so
			// callers can receive null rather than an empty list.
			return dataList;
		} finally {
			// Resources close in reverse order of opening; a close that throws propagates through
			// the throws clause.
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
		List<String> dataList = null;
		try {

			connectionlocal = this.GetConnection();
			statement = connectionlocal.prepareStatement(strQuery);
			for (int i = 0; i < params.length; i++) {
				// JDBC numbers parameters from 1, so params[0] binds to the first placeholder
				// through setString(1, ...).
				statement.setString(i + 1, params[i]);
			}

			System.out.println("Query to be executed is :" + strQuery);
			resultSet = statement.executeQuery();

			dataList = apiUtils.getJSONList(resultSet);

			return dataList;

		} catch (SQLException | JSONException | JsonProcessingException e) {
			e.printStackTrace();
			return dataList;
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
