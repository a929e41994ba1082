/*
 * Background thread that runs get_POP for dist_no, psnumber and acnumber on a new callSoap and
 * copies the 31 returned arrays into Details_Activity's static fields. On every path (success,
 * null result or exception), rf2 is assigned after the other fields.
 */
package in.gov.uk.election.edutymitra;

public class caller_POP extends Thread {
	public String[] done={"test1","test2","test3","test4"};
	public callSoap cs;
	public String dist_no,psnumber,acnumber;
	public void run(){
		try{cs = new callSoap();
			Object rspn[]=cs.get_POP(dist_no,psnumber,acnumber);
			// Null means get_POP found zero rows; only lat and longi are cleared, and the other
			// fields keep their earlier values.
			if(rspn==null)
				{	Details_Activity.lat=null;
					Details_Activity.longi=null;
					Details_Activity.rf2=done;
				}
			else
				{ 
					// Indices follow get_POP's obj layout; when get_POP failed, every slot is
					// null, so each field receives null.
					Details_Activity.lat=(String[])rspn[0];
					Details_Activity.longi=(String[])rspn[1];
					Details_Activity.stname=(String[])rspn[2];
					Details_Activity.stno=(String[])rspn[3];
					Details_Activity.EXIT_ENTRY_DOOR=(String[])rspn[4];
					Details_Activity.RAMP=(String[])rspn[5];
					Details_Activity.DRINKING_WATER=(String[])rspn[6];
					Details_Activity.TOILET=(String[])rspn[7];
					Details_Activity.ELECTRICITY=(String[])rspn[8];
					Details_Activity.FURNITURE=(String[])rspn[9];
					Details_Activity.WAITING_ROOM=(String[])rspn[10];
					Details_Activity.SHELTER=(String[])rspn[11];
					Details_Activity.zonename=(String[])rspn[12];
					Details_Activity.zoneno=(String[])rspn[13];
					Details_Activity.sectorname=(String[])rspn[14];
					Details_Activity.sectorno=(String[])rspn[15];
					Details_Activity.str_polling_distance=(String[])rspn[16];
					
					Details_Activity.female=(String[])rspn[17];
					Details_Activity.male=(String[])rspn[18];
					Details_Activity.other=(String[])rspn[19];
					Details_Activity.blname=(String[])rspn[20];
					Details_Activity.blno=(String[])rspn[21];
					Details_Activity.filename=(String[])rspn[22];
					Details_Activity.Ro_name=(String[])rspn[23];
					Details_Activity.rono=(String[])rspn[24];
					Details_Activity.genname=(String[])rspn[25];
					Details_Activity.gno=(String[])rspn[26];
					Details_Activity.expname=(String[])rspn[27];
					Details_Activity.exno=(String[])rspn[28];
					Details_Activity.policename=(String[])rspn[29];
					Details_Activity.pono=(String[])rspn[30];
					
					Details_Activity.rf2=done;
				}
		}
		catch(Exception ex)
		{	Details_Activity.lat=null;
			Details_Activity.longi=null;
			Details_Activity.rf2=done;
		}
	}
}
