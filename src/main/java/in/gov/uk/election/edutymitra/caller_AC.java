/*
 * Background thread that fetches the constituency IDs and names for dist_no through a new
 * callSoap, stores them in MainActivity's static fields, and then sets rf1.
 */
package in.gov.uk.election.edutymitra;

public class caller_AC extends Thread {
	public String[] done={"a","b","c","d"};
	public callSoap cs;
	public String dist_no;
	public void run(){
		try{cs = new callSoap();
			Object rspn[]=cs.get_AC(dist_no);
			if(rspn!=null)
				{ 
					MainActivity.ac_no=(String[])rspn[0];
					MainActivity.ac_name=(String[])rspn[1];
					MainActivity.rf1=done;
				}
		}
		catch(Exception ex)
		{MainActivity.ac_no=null;
		 MainActivity.ac_name=null;
		 MainActivity.rf1=done;}
	}
}
