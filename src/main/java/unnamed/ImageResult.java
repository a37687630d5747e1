/*
 * Event carrying one image from its constructor to whoever reads getImage.
 */
package unnamed;

import javax.microedition.lcdui.Image;

public class ImageResult extends Event {
    // contains image to be returned
	private Image image = null;
	
    public ImageResult(Image picture) {
    	image = picture;
    }
    
    public Image getImage(){
    	return image;
    }
}
