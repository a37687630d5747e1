/*
 * Splits a string into lines that fit a pixel width, measuring each character with Font.charWidth.
 * There are three strategies: word wrapping that breaks at the last space, character wrapping that
 * ends the last allowed line with "...", and plain character breaking. Each result Vector starts
 * with two Integers, the line count and that count times the font height, followed by the line
 * strings. Null, or the same instance as the " " literal, yields 1, one font height and " ".
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Font;

public class TextWrapper
{
/**
 * Prelamanje teksta po rijecima na linije pogodne za iscrtavanje,
 * bez ogranicenja broja linija
 */
  public static Vector wrapUnlimited(int paintSpace, String what, Font f)
    {
     return wrapWordsToLines(paintSpace,what, f,0,true);
    }
/*
 * Odrezavanje teksta na dijelove pogodne za iscrtavanje
 * ovisno o ogranicenjima
 */
    public static Vector wrapToLines(int paintSpace, String what, Font f,int lines)
    {
     return wrapWordsToLines(paintSpace,what, f,lines,false);
    }
    /**
     * Character wrapping with cut set, so there is no line limit and no ellipsis.
     */
    public static Vector wrapUnlimitedWords(int paintSpace, String what, Font f)
    {
     return truncateToLines(paintSpace,what, f,0,true);
    }
    /**
     * Character wrapping up to lines lines; when text is left over, the last line is shortened to
     * end in "...".
     */
    public static Vector wrapToWords(int paintSpace, String what, Font f,int lines)
    {
     return truncateToLines(paintSpace,what, f,lines,false);
    }
    /**
     * Plain character breaking with no ellipsis, up to lines lines.
     */
    public static Vector wrapToChars(int paintSpace, String what, Font f,int lines)
    {
     return wrapCharsToLines(paintSpace,what, f,lines,false);
    }

   /**
    * Walks the characters, subtracting each width from the space left. When a character overflows
    * and another line is allowed, or cut is set, the text so far becomes a line and the space
    * resets. On the last allowed line, it instead backs off characters until three dots fit and
    * then appends "...".
    */
   private static Vector truncateToLines(int paintWidth, String what, Font f,int lines,boolean	cut)
   {
    int linesUsed = 1,linesAllowed =lines;

    Vector result = new Vector();
    if(what!=null)
    {
    if(what!=" ")
    {
     int firstLimit = 0;
     int paintSpace = paintWidth;
     int minus = 0,rest =0;  
     //element za koji racunamo sirinu
     int currentSize = 0; 
     int lastCountedSize =0 ;
     //broj znakova u tekstu
     int maxSize = 0;
     char textArray[] = null;
     textArray = what.toCharArray();
     //sirina znakova za skraceni prikaz
     int secondLimit = 3*f.charWidth('.');
     //kraj skracenog dijela
     int partLength =0;
     maxSize = textArray.length;
     while(paintSpace>=0&currentSize<maxSize)
     {    
      paintSpace =paintSpace-f.charWidth(textArray[currentSize]);
      if(paintSpace>=0)
      {
       currentSize++;
      }else if(linesUsed<linesAllowed|cut)
      {
       linesUsed++;
       paintSpace = paintWidth;
       result.addElement(what.substring(firstLimit,currentSize));
       // The next pass measures the character that overflowed against the new line.
       firstLimit = currentSize; 
      }else
      {
       // Example: width 50, every character 10 wide and '.' 2 wide, so secondLimit is 6, with text
       // "abcdefgh" and one line. After "abcde" the space is 0, and 'f' drives it to -10. The loop
       // adds 'f' and then 'e' to minus until -10 - 6 + 20 >= 0, leaving partLength 4, so the line
       // is "abcd...", 46 pixels wide. Setting paintSpace to -1 ends the scan and skips the tail
       // line.
       minus=0;
       //mjeri kada se granica preskoci
       while(paintSpace-secondLimit+minus<0)
       {
        minus = minus+f.charWidth(textArray[currentSize]);
        //broj kojim se skracuje
        partLength=currentSize; 
        currentSize--;
       }
       paintSpace= -1;
      //skraceni tekst
       result.addElement(what.substring(firstLimit,partLength)+"...");
      }
     }//while(paintSpace>=0&currentSize<maxSize)
     // Adds the unfinished last line unless truncation already ended the scan; an empty string
     // adds one empty line.
     if(paintSpace>=0 ) 
     {
      result.addElement(what.substring(firstLimit,currentSize));
     }
     // The count and the pixel height go in front of the lines.
     Integer  linesUsedInt = new Integer(linesUsed);
     Integer  pixelsUsed = new Integer(linesUsed * f.getHeight());
     result.insertElementAt(linesUsedInt,0);
     result.insertElementAt(pixelsUsed,1);
    }
   else
    {
     result.addElement(new Integer(1));
     result.addElement(new Integer(f.getHeight()));
     result.addElement(" ");
    }
   }else
   {
    result.addElement(new Integer(1));
    result.addElement(new Integer(f.getHeight()));
    result.addElement(" ");
   }

    result.trimToSize();
    return result;
   }
/*
 * Prelamanje teksta po rijecima
 */
  private static Vector wrapWordsToLines(int paintWidth,
                                                   String text,
                                                   Font textFont,
                                                   int maxLines,
                                                   boolean noBound)
  {

   // Word wrap: each pass fills one line and then breaks at the last space seen; with no space, it
   // breaks before the character that overflowed. Once maxLines lines are made, and unless noBound
   // is set, the rest of the text is dropped without an ellipsis. An empty string makes no pass
   // and returns a count of 0 with no lines.
   Vector textLines = new Vector();
   int i = 0, maxTextLength = 0, charWidth = 0;
   int charsBetweenLimits = 0, wordStart = 0;
   int wordLength = 0, spaceIndex = 0;
   String textPart = null;
   boolean ranOutOfChars = true, hasSpace = false;

   int paintSpace = 0;

   if(text!=null){
    if(text!=" "){
     paintSpace = paintWidth;
     int linesAdded = 0,ready = 0;

     char strArray[] = null;
     strArray = text.toCharArray();  
     maxTextLength = strArray.length;
     //paint Space je trenutni preostali prostor
     while(i < maxTextLength && linesAdded < maxLines ||maxTextLength>i&&noBound)
     {
      // The budget is reduced by charsBetweenLimits, the width of the word part already read past
      // the last space, because that part moves to the start of this line.
      paintSpace = paintWidth-charsBetweenLimits;
      linesAdded++;
      while(paintSpace >=0 & i < maxTextLength){
       charWidth = textFont.charWidth(strArray[i]);
       boolean isSpace = false;

       if(strArray[i] == ' ')
       {
        hasSpace = true; 
        spaceIndex = i; 
        isSpace = true;
       }
       paintSpace = paintSpace - charWidth;
       i++;
       //sirina od zadnjeg razmaka
       if(isSpace)
       {
        charsBetweenLimits = 0;
       }
       else
       {
        charsBetweenLimits = charsBetweenLimits+charWidth;
       }
      }
      // Example: width 50, all characters 10 wide, text "ab cdef". The first pass reads up to 'e'
      // and breaks at the space, giving "ab". "cde" carries 30 over, so the second pass starts
      // with 20, reads 'f' and emits "cdef".
      if(hasSpace==true&((i!=maxTextLength)))
      {
       //prijelom na zadnjem razmaku
      }else if(strArray[i-1]!=' ')
      {
       // With no space, the overflowing character is handed back and the line ends before it; with
       // width 30 and characters 10 wide, "abcdef" gives "abc" first.
       if(i!=maxTextLength)
       {
        spaceIndex = i-2;
        i--; 
       } else if(paintSpace<0)
       {
        if(hasSpace)
        {
         i--; 
        }
        else
        {
         spaceIndex = i-2; 
         i--;
        }
       }
       else
       {
        spaceIndex = i-1; 
       }
      charsBetweenLimits=0;
      }else
      {
       //zadnji znak je razmak
       spaceIndex = i-1; 
       charsBetweenLimits=0;
      }
     
     hasSpace = false;
     textPart = text.substring(wordStart,spaceIndex+1);
     // A break at a space leaves that space off the line.
     if(textPart.endsWith(" "))
     {
      textPart = text.substring(wordStart,spaceIndex);
     }
     textLines.addElement(textPart);
     wordStart = spaceIndex+1;
    }

    Integer  linesUsedInt = new Integer(linesAdded);
    Integer  pixelsUsed = new Integer(linesAdded * textFont.getHeight());

    textLines.insertElementAt(linesUsedInt,0);
    textLines.insertElementAt(pixelsUsed,1);

 }
 else
  {
  textLines.addElement(new Integer(1));
  textLines.addElement(new Integer(textFont.getHeight()));
  textLines.addElement(" ");
  }
 }
 else
  {
  textLines.addElement(new Integer(1));
  textLines.addElement(new Integer(textFont.getHeight()));
  textLines.addElement(" ");
  }
  textLines.trimToSize();
  return textLines;
 }

  private static Vector wrapCharsToLines(int paintWidth,
                                                   String text,
                                                   Font textFont,
                                                   int maxLines,
                                                   boolean noBound)
  {
   // Character breaking: a character that brings the space left to zero or below starts the next
   // line, so one that exactly fills a line is pushed down. Example: width 30, characters 10 wide,
   // "abcd" and two lines: 'c' reaches 0, so "ab" is emitted and "cd" follows as the tail line.
   Vector textLines = new Vector();
   int i = 0, maxTextLength = 0, charWidth = 0;
   int charsBetweenLimits = 0, wordStart = 0;
   String textPart = null;
   boolean ranOutOfChars = true, hasSpace = false;

   int paintSpace = 0,linesAdded = 1;

   if(text!=null){
    if(text!=" " && text.length()!=0){
     paintSpace = paintWidth;
     char strArray[] = null;
     strArray = text.toCharArray();  
     maxTextLength = strArray.length;
     //paint Space je trenutni preostali prostor
     while(paintSpace >=0 && i < maxTextLength )
     {
      paintSpace = paintSpace - textFont.charWidth(strArray[i]) ;
      if(!(paintSpace <= 0 && maxTextLength!=1))
      {
       if(maxTextLength!=1)
        i++; 
      }
      else if(linesAdded < maxLines |noBound)
       {
        linesAdded++;
        paintSpace = paintWidth;
        textLines.addElement(text.substring(wordStart,i));
        // the next pass measures the character that overflowed against the new line
        wordStart = i;
     }else
      {
       // the last allowed line
       textLines.addElement(text.substring(wordStart,i));
      }
      if(maxTextLength==1)
      {
       textLines.addElement(text);
      }
     }
     // The tail is added only when space is left after the scan.
     if(paintSpace>0)
      {
       textLines.addElement(text.substring(wordStart,i));
      }

    Integer  linesUsedInt = new Integer(linesAdded);
    Integer  pixelsUsed = new Integer(linesAdded * textFont.getHeight());
    textLines.insertElementAt(linesUsedInt,0);
    textLines.insertElementAt(pixelsUsed,1);
 }
 else
  {
  textLines.addElement(new Integer(1));
  textLines.addElement(new Integer(textFont.getHeight()));
  textLines.addElement(" ");
  }
 }
 else
  {
  textLines.addElement(new Integer(1));
  textLines.addElement(new Integer(textFont.getHeight()));
  textLines.addElement(" ");
  }
  textLines.trimToSize();
  return textLines;
 }

 /**
  * Sum of the character widths; textPart must not be null.
  */
 public final static int measureWidth(String textPart, Font textFont)
 {
  char textArray[] = null;
  int i = 0, size = 0;
  textArray = textPart.toCharArray();
  for(i = 0;i < textArray.length;i++){
   size += textFont.charWidth(textArray[i]); 
  }
  return size;
 }

}
