package in.gov.uk.election.edutymitra;

public class caller2 extends Thread {
	public String[] aa={"a","b","c","d"};
	public callSoap cs;
	public void run(){
		try{
			cs = new callSoap();
			String rspn[]=cs.Call1();
			if(rspn!=null)
				{ 
					MainActivity.districts=rspn;
					MainActivity.rf=aa;
				}
			else
				{	MainActivity.districts=null;
					MainActivity.rf=aa;
				}
		}
		catch(Exception ex)
		{
			MainActivity.districts=null;
			MainActivity.rf=aa;
			
		}
	}
}
