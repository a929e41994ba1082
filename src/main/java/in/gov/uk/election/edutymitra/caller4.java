package in.gov.uk.election.edutymitra;

public class caller4 extends Thread {
	public String[] aa={"a","b","c","d"};
	public callSoap cs;
	public String disttid;
	public void run(){
		try{cs = new callSoap();
			Object rspn[]=cs.Call4(disttid);
			if(rspn!=null)
				{ 
					MainActivity.ac_no=(String[])rspn[0];
					MainActivity.ac_name=(String[])rspn[1];
					MainActivity.rf1=aa;
				}
		}
		catch(Exception ex)
		{MainActivity.ac_no=null;
		 MainActivity.ac_name=null;
		 MainActivity.rf1=aa;}
	}
}
