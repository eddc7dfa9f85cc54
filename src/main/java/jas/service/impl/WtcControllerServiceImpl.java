/*
 * Implements a stateful JSON client on top of TuxedoControllerServiceImpl. jas_cli_init sets the
 * service name and creates the controller, and jas_cli_conn_srv may open a shared connection. The
 * writer methods build putJson: set_value writes to the top level or to rows from add_row,
 * save_row moves a row into the newest table from create_table, and save_table stores that table
 * under a name. Calls send putJson's text and parse the reply into getJson. The reader methods
 * walk getJson through the current object getJsonObject, and stacks track nested tables. All state
 * lives in instance fields.
 */
package jas.service.impl;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import jas.dto.JQM_GetMess;
import jas.dto.JasClientConnectDto;
import jas.dto.ResultInfo;
import jas.service.TuxedoControllerService;
import jas.service.WtcControllerService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import weblogic.wtc.gwt.TuxedoConnection;
import weblogic.wtc.jatmi.CallDescriptor;
import weblogic.wtc.jatmi.TypedBuffer;
import weblogic.wtc.jatmi.TypedCArray;
import weblogic.wtc.jatmi.TypedString;

/**
 * JAS的JAVA客户端接口调用实现
 * 
 *
 */
public class WtcControllerServiceImpl implements WtcControllerService {
	/**
	 * Newest table from create_table; the same list object is also pushed onto putJsonTableList.
	 */
	private ArrayList<JSONObject> list;		
	private JSONObject jsonRow;		    	
	
	/**
	 * Parsed reply from the last call. The reader starts from it whenever getJsonObject is empty.
	 */
	private JSONObject getJson = new JSONObject(); 		 
	/**
	 * Request body. It stays null until jas_cli_begin_write or setPutJson runs, and a call made
	 * before then throws NullPointerException at putJson.toString().
	 */
	private JSONObject putJson;		
	
	private JSONArray getJsonArray;
	/**
	 * Reader's current object: the root, a table row, or a parent restored after a table ends.
	 * While it is empty, reading has not started.
	 */
	private JSONObject getJsonObject;
	/**
	 * Names of opened tables. The keyed fetch_table path keeps only the newest name; the no-key
	 * path keeps up to two names, and it skips keys that are on this list.
	 */
	private List<String> getJsonTableName;
	
	/**
	 * Next row index for each nesting depth, keyed by tableFlag; a missing entry means that table
	 * has no fetched rows yet.
	 */
	private Map<Integer,Integer> rowSize=new HashMap<Integer,Integer>();
	/**
	 * Depth of the open read table, -1 when none; fetch_table and fetch_row keep it equal to
	 * getJsonTableList.size()-1.
	 */
	private int tableFlag = -1;
	/**
	 * Stack of tables being written; save_row appends to the top table and save_table pops it.
	 */
	private ArrayList<ArrayList<JSONObject>> putJsonTableList = new ArrayList<ArrayList<JSONObject>>();
	/**
	 * Stack of rows being filled; set_value writes into the top row and save_row pops it into the
	 * current table.
	 */
	private ArrayList<JSONObject> jsonRowList = new ArrayList<JSONObject>();
	/**
	 * Stack of arrays being read, one for each open table depth.
	 */
	private ArrayList<JSONArray> getJsonTableList = new ArrayList<JSONArray>();
	/**
	 * Stack of parent objects; fetch_row pushes one when a table's first row is fetched and pops
	 * it to restore getJsonObject when the table runs out.
	 */
	private ArrayList<JSONObject> getOldJsonRowList = new ArrayList<JSONObject>();
	
	private TuxedoControllerService tuxedoController;
	/**
	 * Connection from jas_cli_conn_srv. While it is null, TuxedoControllerServiceImpl opens a
	 * temporary connection for each call.
	 */
	private TuxedoConnection tuxConn;
	private String serviceName;
	
	/**
	 * <p>
	 * 功能:获取PUT数据
	 * 
	 * @return 返回JSONObject对象
	 */
	public JSONObject getPutJson() 
	{
		return putJson;
	}
	
	/**
	 * <p>
	 * 功能:设置PUT数据
	 * 
	 * @param putJson JSONObject对象设置
	 */
	public void setPutJson(JSONObject putJson) 
	{
		this.putJson = putJson;
	}
	
	/**
	 * <p>
	 * 功能:获取GET数据
	 * 
	 * @return 返回JSONObject对象
	 */
	public JSONObject getGetJson() 
	{
		return this.getJson;
	}
	
	/**
	 * <p>
	 * 功能:设置GETJSON值
	 * 
	 * @param obj  JSONObject对象设置
	 */
	public void setGetJson(JSONObject obj) 
	{
		this.getJson = obj;
	}
	
	
	/**
	 * <p>
	 * 功能:连接 T/S 服务端
	 * 
	 */
	public void jas_cli_conn_srv() throws Exception{
		
		/*连接T/S服务器端 */
		this.tuxConn = tuxedoController.setUpConnection();
	}
	
	
	/**
	 * <p>
	 * 功能:断开连接 T/S 服务端
	 * 
	 */
	public void jas_cli_disconn() {
		// Throws NullPointerException if jas_cli_init has not run, or if tuxConn is null; tuxConn
		// still holds its reference afterwards.
		tuxedoController.clientTpCutConn(tuxConn);
	}
	
	/**
	 * <p>
	 * 功能:TPCALL方式调用T/S
	 * 
	 */
	public void jas_cli_sync_call(JQM_GetMess getMess) throws Exception{
		
		TypedCArray result = null;
		byte[] resultByte = null;
		
		// Sends the text of the whole putJson. getMess is not read in this method.
		TypedString jsonStr = new TypedString(this.putJson.toString());
		result = tuxedoController.clientTpcall(this.tuxConn,this.serviceName,jsonStr);
		
		// 解码 解析result 值 
		resultByte = result.carray.clone();
        // The reply bytes are decoded as GB2312 before parsing, and the result replaces any
        // earlier getJson.
        this.getJson =  JSONObject.parseObject(new String(resultByte,"GB2312"));
	}
	
	/**
	 * <p>
	 * 功能:TPACALL异步方式调用T/S
	 * 
	 * @return 含调用描述符的结果
	 */	
	public ResultInfo jas_cli_asy_call() throws Exception 
	{
		// The caller has to copy the returned descriptor into a JQM_GetMess for jas_cli_get_reply.
		// With tuxConn null, the temporary connection stays parked in the controller until that
		// reply is fetched.
		ResultInfo result = new ResultInfo();
		TypedString jsonStr = new TypedString(this.putJson.toString());
		CallDescriptor cd = tuxedoController.clientTpacall(this.tuxConn,this.serviceName,jsonStr);
		result.setCd(cd);
		result.setJas_ok(true);
		return result;
	}

	/**
	 * <p>
	 * 功能:获取异步调用结果数据
	 * 
	 * @param getMess 服务调用参数
	 */
	public void  jas_cli_get_reply(JQM_GetMess getMess)throws Exception{
		// Parses result.toString() directly; unlike the synchronous path, no GB2312 decoding step
		// is applied.
		TypedBuffer result = tuxedoController.clientTpgetrply(this.tuxConn,getMess.getCd());
		this.getJson =  JSONObject.parseObject(result.toString());
	}
	
	/**
	 * <p>
	 * 功能:客户端功能函数初始化
	 * 
	 */
	public void jas_cli_init(JasClientConnectDto connectDto,boolean ssl) 
	{
		this.serviceName = connectDto.getServiceName();		
		// A new controller is created on every init, each with its own empty map of parked
		// connections.
		this.tuxedoController = new TuxedoControllerServiceImpl();
		/* jas_cli_exit 之后重建被置NULL的成员 */
		if(this.rowSize==null)
		{
			// A null rowSize is the sign that jas_cli_exit ran. list, jsonRow, putJson and the
			// reader fields stay null until begin_write or begin_read sets them.
			this.getJson = new JSONObject();
			this.rowSize = new HashMap<Integer,Integer>();
			this.tableFlag = -1;
			this.putJsonTableList = new ArrayList<ArrayList<JSONObject>>();
			this.jsonRowList = new ArrayList<JSONObject>();
			this.getJsonTableList = new ArrayList<JSONArray>();
			this.getOldJsonRowList = new ArrayList<JSONObject>();
		}
	}
	
	/**
	 * <p>
	 * 功能:客户端功能函数退出
	 * 
	 * 
	 */
	public void jas_cli_exit() 
	{
		/* 关闭tuxedo连接 */
		if(this.tuxConn!=null)
		{
			// tuxConn is terminated only when it is non-null, which avoids the
			// NullPointerException that clientTpCutConn would raise.
			this.tuxedoController.clientTpCutConn(tuxConn);
		}
		
		/* 将所有成员引用置NULL */
		this.tuxConn = null;
		this.tuxedoController = null;
		this.list = null;
		this.jsonRow = null;
		// After exit every state field is null until jas_cli_init rebuilds them; jas_cli_begin_write
		// is needed before writing again.
		this.getJson = null;
		this.putJson = null;
		this.getJsonArray = null;
		this.getJsonObject = null;
		this.getJsonTableName = null;
		this.rowSize = null;
		this.putJsonTableList = null;
		this.jsonRowList = null;
		this.getJsonTableList = null;
		this.getOldJsonRowList = null;
		
	}
	
	
	/**
	 * <p>
	 * 功能:初始化成员变量与变量赋值
	 * 
	 */
	public void jas_cli_begin_write()
	{
        // Only putJson is reset; rows and tables left on jsonRowList or putJsonTableList by an
        // earlier write stay there.
        this.putJson = new JSONObject();			
	}
	
	/**
	 * <p>
	 * 功能:准备一张空表
	 * 
	 */
	public void jas_cli_create_table()
	{
		// Pushes the table, so a table can be created inside an open row and saved later without
		// disturbing the outer table.
		this.list = new ArrayList<JSONObject>();
		this.putJsonTableList.add(list);
	}

	
	/**
	 * <p>
	 * 功能:OCCURA++,列表追加一行
	 * 
	 */
	public void jas_cli_add_row()
	{
		// Pushes the row, so set_value writes into it until save_row pops it.
		this.jsonRow = new JSONObject();
		this.jsonRowList.add(jsonRow);
	}

	
	/**
	 * <p>
	 * 功能:设置数据
	 * 
	 * @param name 键值
	 * @param value 对应数据
	 */
	public void jas_cli_set_value(String name, Object value)
	{
		
		// Writes to the newest unsaved row if there is one, otherwise to the top level. Example:
		// add_row then set_value("a",1) gives the row {"a":1}; after save_row the row stack is
		// empty, so set_value("b",2) goes into putJson.
		if(this.jsonRowList.size()>0)
		{
			this.jsonRowList.get(this.jsonRowList.size()-1).put(name, value);
		}
		else
		{
			this.putJson.put(name, value);
		}
	}
	

	/**
	 * <p>
	 * 功能:加入列表
	 * 
	 * 
	 * @return 返回
	 */
	public ResultInfo jas_cli_save_row()
	{
		// Fails when no row is open, and also fails when no table is open; in that case the row
		// stays on the stack.
		ResultInfo result = new ResultInfo();
		if(jsonRowList.size()<1)
		{
			result.setJas_ok(false);
			return result;
		}
		if(this.putJsonTableList.size()>0)
		{
			//把当前jsonRow添加到jsonList并清掉仓库
			this.putJsonTableList.get(this.putJsonTableList.size()-1).add(jsonRowList.get(jsonRowList.size()-1));
			jsonRowList.remove(jsonRowList.size()-1);
			result.setJas_ok(true);
		}
		else
		{
			result.setJas_ok(false);
		}
		return result;
	}
	
	
	/**
	 * <p>
	 * 功能:加入列表
	 * 
	 * @param name 键值
	 * 
	 * @return 返回
	 */
	public ResultInfo jas_cli_save_table(String name)
	{
		// With one table left on the stack, the table goes straight into putJson. With more, it is
		// an inner table and set_value places it in the top row. Example: create_table, add_row,
		// create_table, add_row, set_value("x",1), save_row, save_table("items"), save_row,
		// save_table("list") gives {"list":[{"items":[{"x":1}]}]}.
		ResultInfo result = new ResultInfo();
		if(this.putJsonTableList.size()>0)
		{
			if(this.putJsonTableList.size()==1)
			{
				this.putJson.put(name, this.putJsonTableList.get(this.putJsonTableList.size()-1));
				this.putJsonTableList.remove(this.putJsonTableList.size()-1);
			}
			else
			{
				this.jas_cli_set_value(name, this.putJsonTableList.get(this.putJsonTableList.size()-1));
				this.putJsonTableList.remove(this.putJsonTableList.size()-1);
			}
			result.setJas_ok(true);
		}
		else
		{
			result.setJas_ok(false);
		}
		return result;
	}
	
	/* ------------------------------------------------------客户端接收格式解析器----------------------------------  */
	/**
	 * 开始解析接收JSON
	 */
	public void jas_cli_begin_read()
	{
		// An empty getJsonObject tells the fetch methods to start from the root. tableFlag,
		// rowSize and the read stacks are not reset here.
		this.getJsonArray = new JSONArray();
	    this.getJsonObject = new JSONObject();
	    this.getJsonTableName = new ArrayList<String>();
	    // Placeholder entry; the first stored table name replaces it.
	    this.getJsonTableName.add("---");
	}
	

	/**
	 * <p>
	 * 功能:抓取表
	 * 
	 * @param key 键值
	 * @return 返回
	 */
	public ResultInfo jas_cli_fetch_table(String key)
	{
		ResultInfo result = new ResultInfo();
		result.setJas_ok(false);
		boolean continueFlag=false;
		
		if(key==null ||"".equals(key))
		{
			if(this.getJsonObject.isEmpty())
			{
				// Pushes the root here, and fetch_row pushes the current object again when the
				// table's first row is fetched, so one root entry is left after a top-level table
				// ends.
				this.getJsonObject = getJson;
				this.getOldJsonRowList.add(getJsonObject);
			}
			//需要操作过表的名称，所以需要先得到表名
			Set<String> set = this.getJsonObject.keySet();
			// With no key, this picks the first not-yet-visited key whose value is a list of
			// objects; a short, empty or other non-table value is skipped.
			for(String fieldName : set)
			{
				continueFlag=false;
					if(this.getJsonTableName!=null && this.getJsonTableName.size()>0)
					{
						for(String tableName : this.getJsonTableName)
						{
							if(tableName.equals(fieldName))
							{
								continueFlag=true;
								break;
							}
						}
					}
				if(continueFlag)
				{
					continue;
				}
					//匹配不到则继续匹配列表,直到遍历完所有key循环为止
					String value = this.getJsonObject.getString(fieldName);
					
					// getString returns a nested value as JSON text, so a table is detected from
					// its first two characters. "[{\"a\":1}]" counts as a table; "[]", "[1,2]" and
					// scalars are skipped.
					if(value == null || "".equals(value) || value.length() < 2 )
					{
						result.setJas_ok(false);
						continue;
					}
					
					String firstChar = value.substring(0, 1);
					String secondChar = value.substring(1, 2);
					
					if("[".equals(firstChar) && "{".equals(secondChar))
					{
						//此条件才表明有列表，需要添加列表，其他情况即使匹配到字段类型的key也不能丢失flag计数
						this.tableFlag++;
						this.getJsonArray = this.getJsonObject.getJSONArray(fieldName);
						this.getJsonTableList.add(this.getJsonArray);
						//把表名放入缓冲，在fetch row的时候需要用
						if(this.getJsonTableName.size()>1)
						{
							// Checked before the add, so the list ends up with at most the
							// previous name and the new one.
							this.getJsonTableName.remove(this.getJsonTableName.size()-2);
						}
						this.getJsonTableName.add(fieldName);
						//匹配到则跳出查询
						result.setJas_ok(true);
						break;
					}
					else
					{
						result.setJas_ok(false);
					}
			}
		}
		else
		{
			if(this.getJsonObject.isEmpty())
			{
				//初始化
				this.getJsonObject = getJson;
				//把最初始的元素压入　
				this.getOldJsonRowList.add(getJsonObject);
			}
			
			// The keyed path reads one key of the current object and does not check whether that
			// key was already visited.
			String value = this.getJsonObject.getString(key);
			
			if(value == null || "".equals(value) || value.length() < 2 )
			{
				result.setJas_ok(false);
			}
			else
			{
				//分别做截取便于判断类型
				String firstChar = value.substring(0, 1);
				String secondChar = value.substring(1, 2);
				
				if("[".equals(firstChar) && "{".equals(secondChar))
				{
					//此条件才表明有列表，需要添加列表，其他情况即使匹配到字段类型的key也不能丢失flag计数
					this.tableFlag++;
					this.getJsonArray = this.getJsonObject.getJSONArray(key);
					this.getJsonTableList.add(this.getJsonArray);
					//把表名放入缓冲，在fetch row的时候需要用
					this.getJsonTableName.add(key);
					if(this.getJsonTableName.size()>1)
					{
						this.getJsonTableName.remove(this.getJsonTableName.size()-2);
					}
					result.setJas_ok(true);
				}
				else
				{
					result.setJas_ok(false);
				}
			}
		}
		return result;
	}
	
	
	/**
	 * 功能:抓取表一行数据
	 * 
	 * 
	 *@return ResultInfo
	 */
	public ResultInfo jas_cli_fetch_row()
	{
		// Each call that returns jas_ok true moves getJsonObject to the next row. Example with 2
		// rows: calls 1 and 2 return rows 0 and 1; call 3 returns false, pops the table and
		// restores the parent, so a caller can loop while jas_ok is true.
		int totalRow;
		ResultInfo result = new ResultInfo();
		result.setJas_ok(false);
		if(this.tableFlag==-1)//没有需要遍历的表时
		{
			return  result;
		}
		else  //需要遍历这样前提是存在表
		{
			//检测表一共有多少行
			totalRow = this.getJsonTableList.get(this.getJsonTableList.size()-1).size();
			
			// An empty table returns false but stays open, leaving tableFlag and the stacks
			// unchanged.
			if(this.getJsonTableList.get(this.getJsonTableList.size()-1).size()<1)
			{
				return  result;
			}
			else
			{
				//下面是对于当前是第几个表进行判断，来计数
				if(!this.rowSize.containsKey(this.tableFlag))
				{
					//当此表没有被计数时，对他计数,表是从0开始的
					this.rowSize.put(this.tableFlag, 0);
					//当此表没有被计数时要把上级对象压入getOldJsonRowList
					this.getOldJsonRowList.add(this.getJsonObject);
				}
				
				if(this.rowSize.get(this.tableFlag)<totalRow)
				{
					//当当前行小于总行数时
					this.getJsonObject= this.getJsonTableList.get(this.getJsonTableList.size()-1).getJSONObject(this.rowSize.get(this.tableFlag));
					//当前表行数加1
					this.rowSize.put(this.tableFlag, this.rowSize.get(this.tableFlag)+1);
					result.setJas_ok(true);
				}
				else
				{
					// The table is exhausted: its counter is dropped, the depth goes down by one,
					// the array is popped and the parent saved on the first fetch is restored.
					this.rowSize.remove(this.tableFlag);
					//当前行大于总行数时，则认为是最后一行，当被最后一行，则认为子表已枚举完毕
					this.tableFlag--;
					//移除已枚举完毕的当前表
					this.getJsonTableList.remove(this.getJsonTableList.size()-1);
					//当前表已经枚举完毕，从最后一个仓库中拿出供用
					this.getJsonObject = this.getOldJsonRowList.get(this.getOldJsonRowList.size()-1);
					this.getOldJsonRowList.remove(this.getOldJsonRowList.size()-1);
				}
			}
		}
		return  result;
	}

	
	/**
	 * 功能:抓取表名
	 * 
	 * return 表名
	 */
	public ResultInfo jas_cli_get_cur_table_name()
	{
		// Returns the newest stored name, which can be a table that has already ended, or the
		// placeholder if no table was fetched; both give jas_ok true.
		ResultInfo result = new ResultInfo();
		result.setJas_ok(true);
		
		if(this.getJsonTableName.size()<1)
		{
			result.setJas_ok(false);
			return result;
		}
		else
		{
			String tableName = this.getJsonTableName.get(this.getJsonTableName.size()-1);
			result.setTableKey(tableName);
			return result;
		}
	}
	
	/**
	 * 功能:当前解析表的字段个数
	 * 
	 * return 字段个数
	 */
	public int jas_cli_get_field_count()
	{
		// Counts the keys of the current object only, so it returns 0 before reading starts even
		// when getJson has keys.
		int field_count=0;
		if(!this.getJsonObject.isEmpty())
		{
			field_count = this.getJsonObject.keySet().size();
		}
		return field_count;
	}
	

	/**
	 * 功能:获取表数据所有的keys
	 * 
	 * return 返回存储key的Set<String>集合
	 */
	public Set<String> jas_cli_get_field_name()
	{
		Set<String> set;
		// Starts reading at the root when nothing is open, but unlike fetch_table it does not push
		// the root onto getOldJsonRowList.
		if(this.getJsonObject.isEmpty())
		{
			set = getJson.keySet();
			this.getJsonObject = getJson;	
		}
		else
		{
			set = this.getJsonObject.keySet();
		}
		return set;
	}
	
	/**
	 * 功能:获取JSON节点类型
	 * 
	 * @param key 键值
	 * 
	 * @return 字段类型
	 */
	public ResultInfo jas_cli_get_field_type(String key)
	{
		// Type codes: "0" for an array that starts with an object, "1" for an object that starts
		// with a quoted key, "2" for anything else, including missing values. For example, "{}"
		// has length 2 and its second character is "}", so it gets "2".
		ResultInfo result = new ResultInfo();
		result.setJas_ok(true);
		String value = "";
		
		if(!this.getJsonObject.isEmpty())
		{
			value = this.getJsonObject.getString(key);
		}
		else
		{ 
			value = this.getJson.getString(key);
		}
		
		if(value == null || "".equals(value) || value.length() < 2 )
		{
			result.setFieldType("2");
			return result;
		}
		
		String firstChar = value.substring(0, 1);
		String secondChar = value.substring(1, 2);
		
		if("[".equals(firstChar) && "{".equals(secondChar))
		{
			result.setFieldType("0");
		}
		else if("{".equals(firstChar) && "\"".equals(secondChar))
		{
			result.setFieldType("1");
		}
		else
		{
			result.setFieldType("2");
		}
		return result;
	}
	
	/**
	 * 功能:获取表行数
	 * 
	 * @return 表行数
	 */
	public int jas_cli_get_row_count()
	{
		int rowCount=0;
		if(this.getJsonTableList.size()<1)
		{
			rowCount=0;
		}
		else
		{
			// Returns the row count of the open table; 0 means no table is open.
			rowCount = this.getJsonTableList.get(this.getJsonTableList.size()-1).size();
		}
		return rowCount;
	}
	
	/**
	 * 功能:获取键值下的JSONDATA
	 * 
	 * @return ResultInfo
	 */
	public ResultInfo jas_cli_get_value(String key)
	{
		// Every call resets the table-name list to the placeholder, so jas_cli_get_cur_table_name
		// afterwards returns the placeholder.
		this.getJsonTableName.clear();
		this.getJsonTableName.add("---");
		
		ResultInfo result = new ResultInfo();
		result.setJas_ok(false);
		if(key==null || "".equals(key))
		{
			result.setJas_ok(false);
			return result;
		}
		String value = "";
		// Fails at once when no reply has been parsed, before either lookup.
		if(getJson.isEmpty())
		{
			result.setJas_ok(false);
			return result;
		}
		
		if(this.getJsonObject.isEmpty())
		{
			value = this.getJson.getString(key);
			
			// A missing or empty key returns jas_ok false with the value "" and type "2".
			if(value == null || "".equals(value) )
			{
				result.setFieldType("2");
				result.setKey(key);
				result.setValue("");
				return result;
			}
			else
			{
				// Values of length 2 or less, such as "[]", "{}" or "12", are returned as scalars
				// with type "2".
				if(value.length() <= 2)
				{
					result.setJas_ok(true);
					result.setFieldType("2");
				}
				else
				{
					String firstChar = value.substring(0, 1);
					String secondChar = value.substring(1, 2);			
					
					// Tables and objects are not returned as values: jas_ok is false and only the
					// type code is set, so the caller can switch to fetch_table.
					if("[".equals(firstChar) && "{".equals(secondChar))
					{
						result.setFieldType("0");
						result.setJas_ok(false);
						return result;
					}
					else if("{".equals(firstChar) && "\"".equals(secondChar))
					{
						result.setFieldType("1");
						result.setJas_ok(false);
						return result;
					}
					else
					{
						result.setFieldType("2");
					}
				}
			}
		}
		else
		{
			// Same checks as the root branch, applied to the current table row.
			value = this.getJsonObject.getString(key);
			
			if(value == null || "".equals(value) )
			{
				result.setFieldType("2");
				result.setKey(key);
				result.setValue("");
				return result;
			}
			else
			{
				if(value.length() <= 2)
				{
					result.setJas_ok(true);
					result.setFieldType("2");
				}
				else
				{
					String firstChar = value.substring(0, 1);
					String secondChar = value.substring(1, 2);
					if("[".equals(firstChar) && "{".equals(secondChar))
					{
						result.setFieldType("0");
						result.setJas_ok(false);
						return result;
					}
					else if("{".equals(firstChar) && "\"".equals(secondChar))
					{
						result.setFieldType("1");
						result.setJas_ok(false);
						return result;
					}
					else
					{
						result.setFieldType("2");
					}
				}
			}
		}		
		// Reached only for scalar values; the value is returned as text.
		result.setJas_ok(true);
		result.setKey(key);
		result.setValue(value);
		return result;
	}
}
