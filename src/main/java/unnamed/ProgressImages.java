/*
 * Holds a Vector of image resource names. Its width and height getters load every image and report
 * the largest dimension found.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Image;

public class ProgressImages extends LayoutBounds {

	private Vector images = null;
	private int imageWidth = 00;
	private int imageHeight = 00;
	private int progress = 00;
	
	public Vector getImages() {
		return images;
	}
	
	/**
	 * Each call reloads all images. A name that fails to load is logged and skipped. imageWidth is
	 * never reset, so it only grows; for example, images 16 and 24 wide give 24.
	 */
	public int getImageWidth() {
		for (int i = 0; i < images.size(); i++){
			try {
				Image  img = Image.createImage((String)images.elementAt(i));
				if (imageWidth < img.getWidth())
					imageWidth = img.getWidth();
			} catch (Exception e) {
				System.out.println("Progress images missing: " + e.getMessage());
			}
				
		 }
		return imageWidth;
	}
	/**
	 * Works like getImageWidth, keeping the largest height across every call.
	 */
	public int getImageHeight() {
		for (int i = 0; i < images.size(); i++){
			try {
				Image  img = Image.createImage((String)images.elementAt(i));
				if (imageHeight < img.getHeight())
					imageHeight = img.getHeight();
			} catch (Exception e) {
				System.out.println("Progress images missing: " + e.getMessage());
			}
		}
		return imageHeight;
	}
	public void setImages(Vector images) {
		this.images = images;
	}
	public void setProgress(int progress) {
		this.progress = progress;
	}

	

	
}
