package unnamed;

public class PercentCalculator {
	
	private String totalItems,soldItems,percentText,detailOne,detailTwo;
	
	/**
	 * Sold share of sold plus total, in tenths of a percent, with a comma decimal. For example,
	 * sold 1 and total 3 give res 2500, percent 250 and "25,0%". Unparseable input leaves
	 * percentText unchanged.
	 */
	private void computePercentage()
	{
		try
		{
			int list2 = Integer.parseInt(soldItems);
			int list = Integer.parseInt(totalItems);
			
			int res=0;
			
			if (list2 !=0)
				res = 100*100*list2/(list2+list);
			
			if (res%10 > 5) res += 10;
			
			int percent = res/10;
			percentText = Integer.toString(percent);
			
			// Pads values under 1%, so 5 becomes "05" and then "0,5%".
			if (percent < 10) percentText="0"+percentText;
			
			// 1000 means everything sold, for example total 0. It shows as "100%" with no decimal.
			if (percent != 1000)
				percentText = percentText.substring(0,percentText.length()-1)+(",")+ percentText.substring(percentText.length()-1);
			else percentText ="100";
			percentText += "%";
			// Zero is shown as "0", without a percent sign.
			if (percent ==0)
			{
				percentText = "0";
				return;
			}
		}
		
		catch(Exception exc)
		{
		}
	}

	public String getTotalItems() {
		return totalItems;
	}

	public void setTotalItems(String totalItems) {
		this.totalItems = totalItems;
	}

	public String getSoldItems() {
		return soldItems;
	}

	public void setSoldItems(String soldItems) {
		this.soldItems = soldItems;
	}

	public String getPercentText() {
		computePercentage();
		return percentText;
	}



	public String getDetailOne() {
		return detailOne;
	}



	public void setDetailOne(String detailOne) {
		this.detailOne = detailOne;
	}



	public String getDetailTwo() {
		return detailTwo;
	}



	public void setDetailTwo(String detailTwo) {
		this.detailTwo = detailTwo;
	}
	
	

}
