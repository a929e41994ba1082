package in.gov.uk.election.edutymitra;

public class caller_districts extends Thread {
	public String[] done={"a","b","c","d"};
	public callSoap cs;
	public void run(){
		try{
			cs = new callSoap();
			String rspn[]=cs.get_districts();
			// rspn is null when the call failed or found no districts; rf is set either way.
			MainActivity.districts=rspn;
			MainActivity.rf=done;
		}
		catch(Exception ex)
		{
			// A thrown failure ends like a null answer: districts null and rf set.
			MainActivity.districts=null;
			MainActivity.rf=done;
			
		}
	}
}
