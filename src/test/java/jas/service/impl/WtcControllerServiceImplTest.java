/*
 * Drives WtcControllerServiceImpl through the loopback stub, which echoes the request, so a reply
 * reads back with the shape that writeRequest built. Each test starts from a client connected by
 * connect(). The tests cover sync and async round trips, how the writer nests tables in rows and
 * rejects unbalanced saves, and how the reader's cursor moves between fields, tables and rows.
 */
package jas.service.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import jas.dto.JQM_GetMess;
import jas.dto.JasClientConnectDto;
import jas.dto.ResultInfo;
import weblogic.wtc.jatmi.TPException;

public class WtcControllerServiceImplTest 
{
	/**
	 * JUnit builds a new test instance for each test method, so each test gets its own client.
	 */
	private WtcControllerServiceImpl cli = new WtcControllerServiceImpl();
	
	@Before
	public void connect() throws Exception
	{
		JasClientConnectDto connectDto = new JasClientConnectDto();
		connectDto.setServiceName("JAS_SVC");
		cli.jas_cli_init(connectDto, false);
		cli.jas_cli_conn_srv();
	}
	
	/** 请求:user 字段,orders 表两行,第一行含 items 子表两行 */
	private void writeRequest()
	{
		cli.jas_cli_begin_write();
		cli.jas_cli_set_value("user", "张三");
		cli.jas_cli_create_table();
		cli.jas_cli_add_row();
		cli.jas_cli_set_value("id", "1001");
		cli.jas_cli_create_table();
		for(String item : new String[]{"苹果", "香蕉"})
		{
			cli.jas_cli_add_row();
			cli.jas_cli_set_value("item", item);
			assertTrue(cli.jas_cli_save_row().isJas_ok());
		}
		assertTrue(cli.jas_cli_save_table("items").isJas_ok());
		// Saves the 1001 row only after items is closed, which places items inside that row.
		assertTrue(cli.jas_cli_save_row().isJas_ok());
		cli.jas_cli_add_row();
		cli.jas_cli_set_value("id", "1002");
		cli.jas_cli_save_row();
		assertTrue(cli.jas_cli_save_table("orders").isJas_ok());
	}
	
	@Test
	public void syncCallRepliesWithTheRequest() throws Exception
	{
		writeRequest();
		cli.jas_cli_sync_call(new JQM_GetMess());
		cli.jas_cli_begin_read();
		assertEquals("张三", cli.jas_cli_get_value("user").getValue());
		assertTrue(cli.jas_cli_fetch_table("orders").isJas_ok());
		assertTrue(cli.jas_cli_fetch_row().isJas_ok());
		assertTrue(cli.jas_cli_fetch_table("items").isJas_ok());
		assertTrue(cli.jas_cli_fetch_row().isJas_ok());
		assertEquals("苹果", cli.jas_cli_get_value("item").getValue());
		
		// 退出后重新初始化即可再用
		cli.jas_cli_exit();
		// Runs the @Before setup again by hand, to show that init and connect work after exit.
		connect();
		writeRequest();
		cli.jas_cli_sync_call(new JQM_GetMess());
		cli.jas_cli_begin_read();
		// Right after begin_read no table has been fetched, so there is no row to move to.
		assertFalse(cli.jas_cli_fetch_row().isJas_ok());
		assertTrue(cli.jas_cli_fetch_table("orders").isJas_ok());
		assertTrue(cli.jas_cli_fetch_row().isJas_ok());
		assertEquals("1001", cli.jas_cli_get_value("id").getValue());
	}
	
	@Test
	public void asyncReplyIsFetchedByItsDescriptor() throws Exception
	{
		writeRequest();
		JQM_GetMess getMess = new JQM_GetMess();
		ResultInfo call = cli.jas_cli_asy_call();
		assertTrue(call.isJas_ok());
		getMess.setCd(call.getCd());
		cli.jas_cli_get_reply(getMess);
		// Both sides are parsed from JSON so they compare as plain objects; the stub returns the
		// async request text unchanged.
		assertEquals(JSON.parseObject(cli.getPutJson().toJSONString()), cli.getGetJson());
	}
	
	@Test
	public void writerNestsTablesInTheirRow()
	{
		writeRequest();
		JSONObject put = JSON.parseObject(cli.getPutJson().toJSONString());
		assertEquals(2, put.size());
		assertEquals("香蕉", put.getJSONArray("orders").getJSONObject(0).getJSONArray("items").getJSONObject(1).getString("item"));
		assertEquals("1002", put.getJSONArray("orders").getJSONObject(1).getString("id"));
		
		// writeRequest closed every table and row, so a further save_row or save_table finds
		// nothing open and fails.
		assertFalse(cli.jas_cli_save_row().isJas_ok());
		assertFalse(cli.jas_cli_save_table("none").isJas_ok());
		cli.jas_cli_add_row();
		assertFalse("a row with no open table is not saved", cli.jas_cli_save_row().isJas_ok());
	}
	
	@Test
	public void readerWalksTablesRowsAndValues()
	{
		// 有序解析,使短字段 code 先于表被遍历
		cli.setGetJson(JSON.parseObject("{\"code\":\"0\",\"name\":\"Zhang\",\"obj\":{\"k\":\"v\"},"
				+ "\"list\":[{\"x\":\"1\",\"sub\":[{\"y\":\"a\"},{\"y\":\"b\"}]},{\"x\":\"2\"}]}", Feature.OrderedField));
		cli.jas_cli_begin_read();
		assertFalse(cli.jas_cli_fetch_row().isJas_ok());
		// Type codes follow ResultInfo: 0 for an array, 1 for an object, 2 for a plain value.
		assertEquals("0", cli.jas_cli_get_field_type("list").getFieldType());
		assertEquals("1", cli.jas_cli_get_field_type("obj").getFieldType());
		assertEquals("2", cli.jas_cli_get_field_type("code").getFieldType());
		
		ResultInfo name = cli.jas_cli_get_value("name");
		assertTrue(name.isJas_ok());
		assertEquals("Zhang", name.getValue());
		assertTrue(cli.jas_cli_get_value("code").isJas_ok());
		ResultInfo table = cli.jas_cli_get_value("list");
		// A table is not a value, so the call fails, yet the result still reports the table's
		// type.
		assertFalse(table.isJas_ok());
		assertEquals("0", table.getFieldType());
		assertFalse(cli.jas_cli_get_value("missing").isJas_ok());
		assertFalse(cli.jas_cli_get_value("").isJas_ok());
		
		// An empty name fetches the top-level table, here list, the only array at that level.
		assertTrue(cli.jas_cli_fetch_table("").isJas_ok());
		assertEquals("list", cli.jas_cli_get_cur_table_name().getTableKey());
		assertEquals(2, cli.jas_cli_get_row_count());
		assertTrue(cli.jas_cli_fetch_row().isJas_ok());
		assertTrue(cli.jas_cli_fetch_table("sub").isJas_ok());
		assertEquals(2, cli.jas_cli_get_row_count());
		assertTrue(cli.jas_cli_fetch_row().isJas_ok());
		assertTrue(cli.jas_cli_fetch_row().isJas_ok());
		assertEquals("b", cli.jas_cli_get_value("y").getValue());
		// Running past the end of sub returns the cursor to list's first row, so x reads 1 before
		// the next fetch_row moves to row two.
		assertFalse(cli.jas_cli_fetch_row().isJas_ok());
		assertEquals("1", cli.jas_cli_get_value("x").getValue());
		assertTrue(cli.jas_cli_fetch_row().isJas_ok());
		assertEquals("2", cli.jas_cli_get_value("x").getValue());
		// Running past list returns to the top level, where name is readable again and no table is
		// current, so the row count is 0.
		assertFalse(cli.jas_cli_fetch_row().isJas_ok());
		assertEquals("Zhang", cli.jas_cli_get_value("name").getValue());
		assertEquals(0, cli.jas_cli_get_row_count());
	}
	
	@Test(expected = TPException.class)
	public void callAfterDisconnectFails() throws Exception
	{
		// The call after disconnect is expected to throw; the stub connection raises TPException
		// once it is terminated.
		cli.jas_cli_begin_write();
		cli.jas_cli_disconn();
		cli.jas_cli_sync_call(new JQM_GetMess());
	}
}
