/*
 * Calls a .NET SOAP web service over HTTP with ksoap2 and flattens each returned DataSet into
 * String arrays: district names, constituency IDs and names, or polling-station details. Every
 * method adds fixed state_code and pwd properties, then its own arguments, to a request, posts it
 * to SOAP_ADDRESS, and walks from the response through the diffgram and dataset to one SoapObject
 * per row. SOAP_ACTION and OPERATION_NAME are shared instance state: get_POP and get_AC overwrite
 * them, while get_districts reads them as they stand. get_POP also leaves its per-column arrays in
 * the public fields.
 */
package in.gov.uk.election.edutymitra;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class callSoap {
	/**
	 * Starts as the Districts action, which get_districts relies on; get_POP and get_AC replace
	 * this and OPERATION_NAME, and the new values persist on the instance.
	 */
	public String SOAP_ACTION = "http://election.uk.gov.in/Districts";
	public String OPERATION_NAME = "Districts";
	public String WSDL_TARGET_NAMESPACE = "http://election.uk.gov.in/";
	// The setting edutymitra.soap.address points the app at another server, such as the stand-in in stubs/.
	public String SOAP_ADDRESS = System.getProperty("edutymitra.soap.address", "http://election.uk.gov.in/appelection.asmx");
	/**
	 * Scratch arrays for get_districts and get_AC; each call replaces them with new arrays rather
	 * than reusing the old ones.
	 */
	private String[] ValuesID;
	private String[] Values;
	/**
	 * get_POP's result: a 31-slot array whose slots hold the per-column arrays below, in the index
	 * order caller_POP reads them.
	 */
	public Object [] obj;
	/**
	 * get_POP sizes these arrays to the row count and fills them in row order, so index i across
	 * all of them describes the same polling station.
	 */
	public String []PS_LATITUDE;
	public String []PS_LONGITUDE;
	public String []PS_StationName;
	public String []PS_StationNo;
	public String []PS_No;
	public String []PS_Exit_Entry_Door;
	public String []PS_Ramp;
	public String []PS_Drinking_Water;
	public String []PS_Toilet;
	public String []PS_Electricity;
	public String []PS_Furniture;
	public String []PS_Waiting_Room;
	public String []PS_Shelter;
	public String []PS_Sectorno;
	public String []PS_Zonename;
	public String []PS_Zoneno;
	public String []PS_Sectorname;
	public String []distance;
	public String []poll_distance;
	public String []candidate_name;
	public String []gendercntf;
	public String []gendercntm;
	public String []gendercntother;
	public String []blname;
	public String []blno;
	public String []filename;
	public String []Ro_name;
	public String []rono;
	public String []genname;
	public String []gno;
	public String []expname;
	public String []exno;
	public String []policename;
	public String []pono;
	public String []sno;
	public String []name;
	public String []EXIT_ENTRY_DOOR;
	public String []RAMP;
	public String []PART_NO;
	
	//Districts
	public String[] get_districts()
	{
		// Sends only state_code and pwd; the operation name and, at the call, the action come from
		// the current field values.
		SoapObject request = new SoapObject(WSDL_TARGET_NAMESPACE,
				OPERATION_NAME);
		PropertyInfo propInfo = new PropertyInfo();
		propInfo.setName("state_code");
		propInfo.setValue("S28");
		propInfo.setType(String.class);
		request.addProperty(propInfo);

		PropertyInfo propInfo2 = new PropertyInfo();
		propInfo2.setName("pwd");
		propInfo2.setValue("YOUR_SERVICE_PASSWORD");
		propInfo2.setType(String.class);
		request.addProperty(propInfo2);

		//Declare the version of Web Service your code interacts with.
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		// dotNet makes ksoap2 namespace-qualify the parameter elements, which an ASP.NET service
		// needs in order to bind them.
		envelope.dotNet = true;
		envelope.setOutputSoapObject(request);
		envelope.implicitTypes = false;
		//Need to create a transportation Object
		HttpTransportSE httpTransport = new HttpTransportSE(SOAP_ADDRESS);
		// With debug on, the transport keeps the raw request and response text in requestDump and
		// responseDump.
		httpTransport.debug=true;
		// Sets a JVM-wide system property, so it stays in effect for every later request in the
		// process.
		System.setProperty("http:keepAlive", "False");
		try {
			httpTransport.call(SOAP_ACTION, envelope);
			// Get the response
			SoapObject response = (SoapObject) envelope.getResponse();

			SoapObject diffgram=(SoapObject)response.getProperty(1);
			SoapObject dataSet=(SoapObject) diffgram.getProperty(0);

			// One property per table row; for example, 13 districts give cnt = 13 and a 13-element
			// array.
			int cnt = dataSet.getPropertyCount();

			Values=new String[cnt];


			// Zero rows returns null, the same value a failed call returns.
			if(cnt>0)
			{
				for(int i=0;i<cnt;i++)
				{
					SoapObject row = (SoapObject) dataSet.getProperty(i);
					// Only the first column of each row is kept.
					Values[i] = row.getProperty(0).toString();

				}
			}
			else
				Values=null;

		} catch (Exception e) {
			// Any exception, such as a network error or a ClassCastException on an unexpected
			// response shape, ends in a null return; the exception itself is discarded.
			e.getMessage();
			Values=null;
		}

		return Values;
	}
	// getting polling details
	public Object [] get_POP(String district_name,String ps_number,String Ac_No)
    {
		// Replaces the shared action and operation fields, so a later get_districts on this same
		// instance sends PollLongLat instead of Districts.
		SOAP_ACTION = "http://election.uk.gov.in/" + "PollLongLat";
		OPERATION_NAME = "PollLongLat";
		
		SoapObject request = new SoapObject(WSDL_TARGET_NAMESPACE, OPERATION_NAME);
		PropertyInfo propInfo = new PropertyInfo();
		propInfo.setName("state_code");
		propInfo.setValue("S28");
		propInfo.setType(String.class);
		request.addProperty(propInfo);
    	
		PropertyInfo propInfo2 = new PropertyInfo();
		propInfo2.setName("pwd");
		propInfo2.setValue("YOUR_SERVICE_PASSWORD");
		propInfo2.setType(String.class);
		request.addProperty(propInfo2);

		
		// The three caller arguments follow the fixed credentials and are sent as given.
		PropertyInfo propInfo3 = new PropertyInfo();
		propInfo3.setName("district_name");
		propInfo3.setValue(district_name);
		propInfo3.setType(String.class);
		request.addProperty(propInfo3);

		PropertyInfo propInfo4 = new PropertyInfo();
		propInfo4.setName("PollBoothNo");
		propInfo4.setValue(ps_number);
		propInfo4.setType(String.class);
		request.addProperty(propInfo4);

		PropertyInfo propInfo5 = new PropertyInfo();
		propInfo5.setName("Ac_No");
		propInfo5.setValue(Ac_No);
		propInfo5.setType(String.class);
		request.addProperty(propInfo5);

	SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		  envelope.dotNet = true;
		  // Allocated before the try, so if the call or parsing throws, this array is returned
		  // with all 31 slots null, because slots are filled only after every row has been read.
		  obj=new Object[31];
		  envelope.setOutputSoapObject(request);
		  //Need to create a transportation Object
		  HttpTransportSE httpTransport = new HttpTransportSE(SOAP_ADDRESS);
		  try 
		  {
           	 httpTransport.call(SOAP_ACTION, envelope);
           	 
 			// Reads bodyIn rather than getResponse, so one extra getProperty(0) is needed to reach
 			// the result element that holds the diffgram.
 			SoapObject response = (SoapObject) envelope.bodyIn;
  		
 			SoapObject result = (SoapObject)response.getProperty(0);
 		    SoapObject diffgram = (SoapObject)result.getProperty(1);
 		    SoapObject dataSet = (SoapObject)diffgram.getProperty(0);							
 		    
 		    	// Every array below is sized to the row count; for example, 2 stations give 31
 		    	// arrays of length 2.
 		    	int cc =dataSet.getPropertyCount();	
 		    	
 		     	PS_LATITUDE=new String[cc];	
 		     	PS_LONGITUDE=new String[cc];
 		    	PS_StationName=new String[cc];
 		    	PS_StationNo=new String[cc];
 		    	PS_Exit_Entry_Door=new String[cc];
 		    	PS_Ramp=new String[cc];
 		    	PS_Drinking_Water=new String[cc];
 		    	PS_Toilet=new String[cc];
 		    	PS_Electricity=new String[cc];
 		    	PS_Furniture=new String[cc];
 		    	PS_Waiting_Room=new String[cc];
 		    	PS_Shelter=new String[cc];
 		    	PS_Zonename=new String[cc];
 		    	PS_Zoneno=new String[cc];
 		    	PS_Sectorname=new String[cc];
 		    	PS_Sectorno=new String[cc];
 		    	poll_distance=new String[cc];
 		    	
 		    	gendercntf=new String[cc];
	    		gendercntm=new String[cc];
	    		gendercntother=new String[cc];
	    		blname=new String[cc];
	    		blno=new String[cc];
	    		filename=new String[cc];
	    		Ro_name=new String[cc];
	    		rono=new String[cc];
	    		genname=new String[cc];
	    		gno=new String[cc];
	    		expname=new String[cc];
	    		exno=new String[cc];
	    		policename=new String[cc];
	    		pono=new String[cc];
	    	   if(cc>0)
	    		{
	    			for (int i=0;i<cc;i++)
	    			{
	    				SoapObject row =(SoapObject)dataSet.getProperty(i);
	    				row.getPropertyCount();
	    				if(row instanceof SoapObject) {
	    					// Columns are read by name, so their order in the row does not matter;
	    					// PS_StationNo takes PART_NO and poll_distance takes DIST_DHQ_ROAD.
	    					PS_LATITUDE[i]= row.getProperty("PS_LATITUDE").toString();
	    					PS_LONGITUDE[i]= row.getProperty("PS_LONGITUDE").toString();
	    					PS_StationName[i]= row.getProperty("Polling_station_name").toString();
	    					PS_StationNo[i]= row.getProperty("PART_NO").toString();
	    					PS_Exit_Entry_Door[i]= row.getProperty("EXIT_ENTRY_DOOR").toString();
	    					PS_Ramp[i]= row.getProperty("RAMP").toString();
	    					PS_Drinking_Water[i]= row.getProperty("DRINKING_WATER").toString();
	    					PS_Toilet[i]= row.getProperty("TOILET").toString();
	    					PS_Electricity[i]= row.getProperty("ELECTRICITY").toString();
	    					PS_Furniture[i]= row.getProperty("FURNITURE").toString();
	    					PS_Waiting_Room[i]= row.getProperty("WAITING_ROOM").toString();
	    					PS_Shelter[i]= row.getProperty("SHELTER").toString();
	    					PS_Zonename[i]= row.getProperty("zonename").toString();
	    					PS_Zoneno[i]= row.getProperty("zonemobno").toString();
	    					PS_Sectorname[i]= row.getProperty("sectorname").toString();
	    					PS_Sectorno[i]= row.getProperty("sectormobno").toString();
	    					poll_distance[i]= row.getProperty("DIST_DHQ_ROAD").toString();
	    					
	    					gendercntf[i]= row.getProperty("gendercntF").toString();
	    					gendercntm[i]= row.getProperty("gendercntM").toString();
	    					gendercntother[i]= row.getProperty("gendercntO").toString();
	    					blname[i]= row.getProperty("bloname").toString();
	    					blno[i]= row.getProperty("blomobno").toString();
	    					filename[i]= row.getProperty("filename").toString();
	    					Ro_name[i]= row.getProperty("RO_NAME").toString();
	    					rono[i]= row.getProperty("ROMOBILENO").toString();
	    					genname[i]= row.getProperty("OBSGENNAME").toString();
	    					gno[i]= row.getProperty("OBSGENMOBNO").toString();
	    					expname[i]= row.getProperty("OBSEXPNAME").toString();
	    					exno[i]= row.getProperty("OBSEXPMOBNO").toString();
	    					policename[i]= row.getProperty("OBSPOLName").toString();
	    					pono[i]= row.getProperty("OBSPOLMOBNO").toString();
	    				}
	    			}
	    		
	    			// caller_POP depends on this slot order: 0–16 are location, facilities, zone,
	    			// sector and distance; 17–19 are the female, male and other counts; 20–30 are
	    			// the name and mobile-number pairs plus filename.
	    			obj[0]=PS_LATITUDE;
	    			obj[1]=PS_LONGITUDE;
	    			obj[2]=PS_StationName;
	    			obj[3]=PS_StationNo;
	    			obj[4]=PS_Exit_Entry_Door;
	    			obj[5]=PS_Ramp;
	    			obj[6]=PS_Drinking_Water;
	    			obj[7]=PS_Toilet;
	    			obj[8]=PS_Electricity;
	    			obj[9]=PS_Furniture;
	    			obj[10]=PS_Waiting_Room;
	    			obj[11]=PS_Shelter;
	    			obj[12]=PS_Zonename;
	    			obj[13]=PS_Zoneno;
	    			obj[14]=PS_Sectorname;
	    			obj[15]=PS_Sectorno;
	    			obj[16]=poll_distance;
	    			
	    			obj[17]=gendercntf;
	    			obj[18]=gendercntm;
	    			obj[19]=gendercntother;
	    			obj[20]=blname;
	    			obj[21]=blno;
	    			obj[22]=filename;
	    			obj[23]=Ro_name;
	    			obj[24]=rono;
	    			obj[25]=genname;
	    			obj[26]=gno;
	    			obj[27]=expname;
	    			obj[28]=exno;
	    			obj[29]=policename;
	    			obj[30]=pono;
	    		}
	    		else{obj=null;}
		  } 
		  catch (Exception e) 
		  {
		   // The exception is discarded; obj is returned with slots still null.
		   e.toString();
		  }
		  return obj;
    }
	// AC list
	public Object[] get_AC(String district_name)
	{
		// Same shared-field overwrite as in get_POP, so this instance no longer sends Districts
		// from get_districts.
		SOAP_ACTION="http://election.uk.gov.in/" + "GETAC";
		OPERATION_NAME="GETAC";
		// Always returned and never null: after a failure both slots stay null, and zero rows
		// gives two empty arrays.
		Object [] o = new Object[2];
		SoapObject request = new SoapObject(WSDL_TARGET_NAMESPACE, OPERATION_NAME);

		PropertyInfo propInfo = new PropertyInfo ();
		propInfo.setName("state_code");
		propInfo.setValue("S28");
		propInfo.setType(String.class);
		request.addProperty(propInfo);

		PropertyInfo propInfo2 = new PropertyInfo ();
		propInfo2.setName("pwd");
		propInfo2.setValue("YOUR_SERVICE_PASSWORD");
		propInfo2.setType(String.class);
		request.addProperty(propInfo2);

		PropertyInfo propInfo3 = new PropertyInfo ();
		propInfo3.setName("district_name");
		propInfo3.setValue(district_name);
		propInfo3.setType(String.class);
		request.addProperty(propInfo3);

		//Declare the version of Web Service your code interacts with.
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.dotNet = true;
		envelope.setOutputSoapObject(request);
		envelope.implicitTypes = false;
		//Need to create a transportation Object
		HttpTransportSE httpTransport = new HttpTransportSE(SOAP_ADDRESS);
		httpTransport.debug=true;
		System.setProperty("http:keepAlive", "False");
		try {
			httpTransport.call(SOAP_ACTION, envelope);
			// Get the response
			SoapObject response = (SoapObject) envelope.getResponse();

			SoapObject diffgram=(SoapObject)response.getProperty(1);
			SoapObject dataSet=(SoapObject) diffgram.getProperty(0);

			int cnt = dataSet.getPropertyCount();
			// The two arrays stay index-aligned: row i supplies column 0 as ValuesID[i] and column
			// 1 as Values[i].
			Values=new String[cnt];
			ValuesID=new String[cnt];
			for(int i=0;i<cnt;i++)
			{
				SoapObject row = (SoapObject) dataSet.getProperty(i);
				Values[i] = row.getProperty(1).toString();
				ValuesID[i] = row.getProperty(0).toString();
			}

			// The slots are set only after the loop finishes, so an exception partway through the
			// rows leaves both slots null.
			o[0] = ValuesID;
			o[1] = Values;

		} catch (Exception e) {
			e.getMessage();
		}
		return o;
	}
	
	
}
