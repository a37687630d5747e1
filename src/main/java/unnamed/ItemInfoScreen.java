/*
 * Builds a read-only screen of a product's shipping and payment details from its ShippingInfo and
 * option list. Rows are added in a fixed order: shipping heading, ship-to names, shipping entries,
 * extra entries, payment heading, payment options, then payment notes. The screen offers back and
 * help, plus a seller command when a seller is given. handleCommand closes the screen, shows help,
 * or opens the seller percentage form.
 */
package unnamed;

public class ItemInfoScreen extends ScreenForm implements CommandReceiver  {
  public NamedValue backCommand = new NamedValue(Resources.getString("back.label"), 0);
  public NamedValue helpCommand = new NamedValue(Resources.getString("help.label"), 2);
  public NamedValue sellerCommand = new NamedValue(Resources.getString("seller"), 2);
  
  private Seller seller = null;
  /**
   * The seller may be null; it only decides whether the seller command is offered.
   */
  public ItemInfoScreen(ProductInfo bean, Seller seller) {
    super(Resources.getString("addinfo.title"));
    if (bean==null) throw new IllegalStateException("Item bean invalid !!!");
    this.seller = seller;
    ShippingInfo shippingInfo = bean.getShipping();
    // With no shipping info, the screen gets only its commands and no rows.
    if (shippingInfo!=null) {
      
      // An anonymous subclass whose initializer sets style 11 and lays out the heading with that
      // style's config before the heading is placed.
      AlignedText shipping = new AlignedText() { {
        styleId = 11;
        layoutText((DisplayConfig) ScreenManager.styles.createComponent(styleId), 
            Resources.getString("shipping.title"));
      }};
      
      IconTextItem shipTo = new IconTextItem(Resources.getString("ship.to"));
      placeElement(shipping, 0);
      placeElement(shipTo, 0);
      
      String[] names = shippingInfo.getNames();
      if (names!=null) {
        for (int i=0; i<names.length; i++) {
          // Each name appears as its own dash-prefixed line.
          IconTextItem nameItem = new IconTextItem(
              "- " + shippingInfo.getNames()[i]);
          placeElement(nameItem, 0);
        }
      }
      
      ItemText[] entries = shippingInfo.getEntries();
      if (entries!=null) {
        for (int i=0; i<entries.length; i++) {
          // A missing label shows as "?" and a missing value as "-". A non-null hint is appended
          // to the value through TextUtil.wrapInParens.
          String  label = entries[i].getLabel();
          if (label==null) label = "?";
          String value = entries[i].getValue();
          if (value==null) value = "-";
          String hint = entries[i].getHint();
          if(hint!=null) value += TextUtil.wrapInParens(hint);
          addInfoRow(label, value);
        }
      }
      
      ItemText[] extraEntries = shippingInfo.getExtraEntries();
      if (extraEntries!=null) {
        // Extra entries use the same label, value and hint formatting as the shipping entries.
        for (int i=0; i<extraEntries.length; i++) {
          String  label = extraEntries[i].getLabel();
          if (label==null) label = "?";
          String value = extraEntries[i].getValue();
          if (value==null) value = "-";
          String hint = extraEntries[i].getHint();
          if(hint!=null) value += TextUtil.wrapInParens(hint);
          addInfoRow(label, value);
        }
      }
      
      AlignedText payment = new AlignedText() { {
        styleId = 11;
        layoutText((DisplayConfig) ScreenManager.styles.createComponent(styleId), 
            Resources.getString("payment.title"));
      }};
      
      placeElement(payment, 0);
      IconTextItem methods = new IconTextItem(Resources.getString("payment.methods.title"));  
      
      placeElement(methods, 0);
      String[] options = bean.getOptions();
      if (options!=null) {
        for (int i=0; i<options.length; i++) {
          // A null option shows as "?".
          String option = bean.getOptions()[i];
          if (option==null) option = "?";
          IconTextItem optionItem = new IconTextItem("- " + option);  
          placeElement(optionItem, 0);
        }
      }
      
      // The ShippingInfo name appears as payment instructions under its own title; nothing is
      // added when it is null.
      String name = shippingInfo.getName();
      if (name!=null) {
        IconTextItem notes = new IconTextItem(Resources.getString("payment.instuctions.title"));  
        placeElement(notes, 0);
        IconTextItem notesDetails = new IconTextItem(name);  
        placeElement(notesDetails, 0);
      }
    }
    // Offering the seller command only with a seller means the form never opens with a null
    // seller.
    if (seller!=null) setPrimaryHandle(sellerCommand);
    addHandle(backCommand);
    addHandle(helpCommand);
  }

  /**
   * Places the key and the value as two separate rows, key first.
   */
  private void addInfoRow(String key, String value) {
    IconTextItem item = new IconTextItem(key);
    IconTextItem item2 = new IconTextItem(value);
    placeElement(item, 0);
    placeElement(item2, 0);
  }
  
  /**
   * After the command fields are nulled, the identity checks in handleCommand match none of them.
   */
  public void tearDown() {
    sellerCommand = null; helpCommand = null; backCommand = null;
    destroy();
  }
  
  public void handleCommand(NamedValue command) {
    
    System.out.println("EFiteminfo");
    // A count of 0 means leave; the screen is torn down before it is popped.
    if (command.getCount()==0) {
      tearDown(); ScreenNavigator.popScreen();
      
    } else if (command==helpCommand) {
      
      String helpTitle = Resources.getString("addinfo.title");
      String helpText = new HelpLookup().lookup("help.more.info");
      ScreenNavigator.pushScreen(new HelpDetailsScreen(helpTitle, helpText));
      
    } else if (command==sellerCommand) {
      
      ScreenNavigator.pushScreen(new SellerPercentageForm(seller));
    }
  }
}
