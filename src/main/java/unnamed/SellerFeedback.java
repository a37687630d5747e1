package unnamed;

public class SellerFeedback {
	
	private String negatives,positives,percentText,allPositive,score;
	
	/**
	 * Positive share of all ratings, in tenths of a percent, with a comma decimal. For example,
	 * 1 positive and 3 negative give res 2500, percent 250 and "25,0%". Unparseable input leaves
	 * percentText unchanged.
	 */
	private void computePercentage()
	{
		try
		{
			int positive = Integer.parseInt(positives);
			int negative = Integer.parseInt(negatives);
			
			int res=0;
			
			if (positive !=0)
				res = 100*100*positive/(positive+negative);
			
			if (res%10 > 5) res += 10;
			
			int percent = res/10;
			percentText = Integer.toString(percent);
			
			// Pads values under 1%, so 5 becomes "05" and then "0,5%".
			if (percent < 10) percentText="0"+percentText;
			
			// 1000 means only positives, for example 0 negative. It shows as "100%" with no
			// decimal.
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

	public String getNegatives() {
		return negatives;
	}

	public void setNegatives(String negatives) {
		this.negatives = negatives;
	}

	public String getPositives() {
		return positives;
	}

	public void setPositives(String positives) {
		this.positives = positives;
	}

	public String getPercentText() {
		computePercentage();
		return percentText;
	}



	public String getAllPositive() {
		return allPositive;
	}



	public void setAllPositive(String allPositive) {
		this.allPositive = allPositive;
	}



	public String getScore() {
		return score;
	}



	public void setScore(String score) {
		this.score = score;
	}
	
	

}
