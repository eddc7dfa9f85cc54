/*
 * Walks the client cycle once: it initialises and connects, builds a nested request, calls
 * synchronously and reads the reply table by table, then calls asynchronously and collects the
 * reply by its descriptor before disconnecting and exiting. The writer calls pair up, each
 * create_table with a save_table and each add_row with a save_row. The reader's fetch_table and
 * fetch_row step into nested tables and back out.
 */
package jas.example;

import jas.dto.JQM_GetMess;
import jas.dto.JasClientConnectDto;
import jas.service.WtcControllerService;
import jas.service.impl.WtcControllerServiceImpl;

/**
 * 调用示例:写请求,同步调用并解析应答,再异步调用取回应答
 *
 */
public class WtcExample 
{
	public static void main(String[] args) throws Exception
	{
		WtcControllerService cli = new WtcControllerServiceImpl();
		JasClientConnectDto connectDto = new JasClientConnectDto();
		connectDto.setServiceName("JAS_SVC");
		cli.jas_cli_init(connectDto, false);
		cli.jas_cli_conn_srv();
		
		/* 写请求:两个字段,一张两行的表,第一行含一张两行的子表 */
		cli.jas_cli_begin_write();
		cli.jas_cli_set_value("user", "张三");
		cli.jas_cli_set_value("op", "query");
		cli.jas_cli_create_table();
		cli.jas_cli_add_row();
		cli.jas_cli_set_value("id", "1001");
		// Opened while the 1001 row is still unsaved, so the items table is nested inside that row
		// rather than beside orders.
		cli.jas_cli_create_table();
		for(String item : new String[]{"苹果", "香蕉"})
		{
			cli.jas_cli_add_row();
			cli.jas_cli_set_value("item", item);
			cli.jas_cli_save_row();
		}
		// Names and closes the inner table; the enclosing 1001 row still needs its own save_row on
		// the next line.
		cli.jas_cli_save_table("items");
		cli.jas_cli_save_row();
		cli.jas_cli_add_row();
		cli.jas_cli_set_value("id", "1002");
		cli.jas_cli_save_row();
		cli.jas_cli_save_table("orders");
		System.out.println("request: " + cli.getPutJson());
		
		/* 同步调用并解析应答 */
		cli.jas_cli_sync_call(new JQM_GetMess());
		cli.jas_cli_begin_read();
		System.out.println("user = " + cli.jas_cli_get_value("user").getValue());
		System.out.println("orders type = " + cli.jas_cli_get_field_type("orders").getFieldType());
		cli.jas_cli_fetch_table("orders");
		System.out.println("table " + cli.jas_cli_get_cur_table_name().getTableKey() + ", rows " + cli.jas_cli_get_row_count());
		while(cli.jas_cli_fetch_row().isJas_ok())
		{
			System.out.println("  row fields " + cli.jas_cli_get_field_name() + " (" + cli.jas_cli_get_field_count() + "), id = " + cli.jas_cli_get_value("id").getValue());
			// Only the 1001 row carries an items table, so this returns false for the 1002 row and
			// the inner loop is skipped.
			if(cli.jas_cli_fetch_table("items").isJas_ok())
			{
				while(cli.jas_cli_fetch_row().isJas_ok())
				{
					System.out.println("    item = " + cli.jas_cli_get_value("item").getValue());
				}
			}
		}
		
		/* 异步调用,取回应答 */
		JQM_GetMess getMess = new JQM_GetMess();
		getMess.setCd(cli.jas_cli_asy_call().getCd());
		cli.jas_cli_get_reply(getMess);
		System.out.println("async reply: " + cli.getGetJson());
		
		cli.jas_cli_disconn();
		cli.jas_cli_exit();
	}
}
