package unnamed;

/**
 * Search form with keyword, scope, category and price range
 */
public class SearchScreen extends ScreenForm implements CommandReceiver, CommandListener {
   
   /**
    * Category selection screen, {@code null} while it is not open
    */
   public PaneScreen resultsScreen;
   
   /**
    * Label for the search scope
    */
   private IconTextItem searchLabel = new IconTextItem(Resources.getString("search.for.label"));
   
   /**
    * Scope group
    */
   public IconScreen scopeGroup = new OwnedListener(this);
   
   /**
    * Label to choose item
    */
   private IconTextItem chooseItemLabel = new IconTextItem(Resources.getString("choose.item.label"));
   
   /**
    * Keyword input
    */
   public BasicDialog keywordInput = new BasicDialog();
   
   /**
    * Choice to enter price
    */
   public CheckItem priceChoice = new CheckItem(Resources.getString("choose.price"));
   
   /**
    * Label for minimum price
    */
   private IconTextItem minPriceLabel = new IconTextItem(Resources.getString("choose.min") + TextUtil.formatUnit(SessionManager.getUserName()));
   
   /**
    * Input for minimum price
    */
   public TextInput minPriceInput = new TextInput();
   
   /**
    * Label for maximum price
    */
   private IconTextItem maxPriceLabel = new IconTextItem(Resources.getString("choose.max") + TextUtil.formatUnit(SessionManager.getUserName()));
   
   /**
    * Input for maximum price
    */
   public TextInput maxPriceInput = new TextInput();
   
   public NamedValue searchCommand = new NamedValue(Resources.getString("search.label"), 2);
   
   public NamedValue backCommand = new NamedValue(Resources.getString("back.label"), 0);
   
   public NamedValue helpCommand = new NamedValue(Resources.getString("help.label"), 2);
   
   public NamedValue exitCommand = new NamedValue(Resources.getString("exit.label"), 2);
   
   /**
    * Label for category
    */
   private IconTextItem categoryLabel = new IconTextItem(Resources.getString("choose.category.label"));
   
   /**
    * Shows the selected category
    */
   public CategoryList categoryList;
   
   /**
    * Selected category
    */
   public Category category = null;
   
   /**
    * Elements are placed in the order of the calls below, and the price items are placed last.
    * createScrollBar relies on that when it puts them back.
    */
   public SearchScreen() {

      super(Resources.getString("search.title"));
      // Add the scope options
      scopeGroup.addItem(Resources.getString("items"));
      scopeGroup.addItem(Resources.getString("items.in.stores"));
      // The default category must be set before the list is built, because the list shows its name
      // and a search sends its id.
      category = Category.createDefault();
      categoryList = new CategoryList(category.getName());

      // Append the item label
      placeElement(chooseItemLabel, 0);

      // Append text field to enter Item
      placeElement(keywordInput,0);

      // Append the scope label
      placeElement(searchLabel,0);

      // Append the scope group
      placeElement(scopeGroup,0);

      // Append the select category label and list
      placeElement(categoryLabel,0);
      placeElement(categoryList,0);

      // Append the price choice
      placeElement(priceChoice,0);

      // Append the minimum label
      placeElement(minPriceLabel,0);

      // Append the minimum text field
      placeElement(minPriceInput,0);

      // Append the maximum label
      placeElement(maxPriceLabel,0);

      // Append the maximum text field
      placeElement(maxPriceInput,0);

      // Add the back, help and exit commands
      addHandle(backCommand);
      addHandle(helpCommand);
      addHandle(exitCommand);

      // Add the search command and make it the default one
      setPrimaryHandle(searchCommand);
      // Search is the default command; back, help and exit are in the menu.
      setSecondaryHandle(searchCommand);

   }

   // Method handles the commands generated on screen
   public void handleCommand(NamedValue command) {
      
      // Commands of type 0 close the screen
      if (command.getCount() == 0) {
            
            // Releasing the resources of this screen
            tearDown();

            // Closing this screen
            ScreenNavigator.popScreen();

            // backCommand is the only command here created with count 0. tearDown has already
            // nulled the commands and the scope group, so the screen must not be used after this
            // point.
            return;
      }
      
      // Close application
      if (command == exitCommand) {
         // Exit the application
         ( ( Application ) ScreenNavigator.getMIDlet()).shutdown();
      }

      // Displays the Help screen
      if (command == helpCommand) {

         // Title of the help screen
         String title = Resources.getString("search.title");

         // Help text for the search
         String body = (new HelpLookup()).lookup("help.search");

         ScreenNavigator.pushScreen(new HelpDetailsScreen(title, body));
      }
      
      // A keyword of only whitespace counts as empty and shows an alert instead of searching.
      if (command == searchCommand) {
         
         // A keyword is required
         if (keywordInput.getText().trim().length() == 0) {
            
            // Creating a message screen
            MessageItem alert = new MessageItem(Resources.getString(
                     "no.keyword.msg"), 2);
            AppContext.alerts.enqueue(alert);
         } else {
            
            // Collecting the search parameters
            ItemDetails details = new ItemDetails();
            // Tag holds the currency code, count holds the category id and name holds the encoded
            // keyword. Price and note hold the minimum and maximum, and stay null when that bound
            // is left out.
            details.setTag(SessionManager.getUserName());
            details.setCount(category.getCategoryId());
            details.setName(TextUtil.escapeXml(keywordInput.getText()));
            details.setPrice(null);
            details.setNote(null);
            
            // Both prices are used when the maximum is above the minimum
            if (VersionComparator.getInstance().compare(maxPriceInput.getText(),
                     minPriceInput.getText()) == 1) {
               // When the maximum compares above the minimum, both texts are sent as entered,
               // without a separate isValid check.
               details.setPrice(minPriceInput.getText());
               details.setNote(maxPriceInput.getText());
            } else {
               
               // If maximum price is less than minimum price an error arises
               if (VersionComparator.getInstance().compare(maxPriceInput.getText(),
                        minPriceInput.getText()) == -1) {
                  
                  // Creating a message screen
                  MessageItem alert = new MessageItem(Resources.getString(
                           "max.lt.min"), 2);
                  AppContext.alerts.enqueue(alert);
                  // Returning leaves the form open, so the prices can be corrected.
                  return;
               } else {
                  // Reached when compare returns neither 1 nor -1. Each bound is then checked on
                  // its own: a valid one is kept, an empty one stays null, and a non-empty invalid
                  // one shows an alert and stops the search.
                  if (VersionComparator.getInstance().isValid(minPriceInput.getText())) {
                     details.setPrice(minPriceInput.getText());
                  } else {
                     
                     // A non-empty invalid minimum is an error
                     if (minPriceInput.getText().length() != 0) {
                        
                        // Creating a message screen
                        MessageItem alert = new MessageItem(Resources.getString(
                                 "min.bad"), 2);
                        AppContext.alerts.enqueue(alert);
                        return;
                     }
                  }
                  
                  // Conditions for maximum price
                  if (VersionComparator.getInstance().isValid(maxPriceInput.getText())) {
                     details.setNote(maxPriceInput.getText());
                  } else {
                     
                     // A non-empty invalid maximum is an error
                     if (maxPriceInput.getText().length() != 0) {
                        
                        // Creating a message screen
                        MessageItem alert = new MessageItem(Resources.getString(
                                 "max.bad"), 2);
                        AppContext.alerts.enqueue(alert);
                        return;
                     }
                  }
               }
            }
            
            // Search scope: items or items in stores
            if (scopeGroup.getSelected() == 0) {
               // The first scope option, items, clears the active flag; any other selection sets
               // it.
               details.setActive(false);
            } else {
               details.setActive(true);
            }
            
            SearchTask task = new SearchTask(details);
            // Any exception while building or pushing the results screen is shown as an error,
            // and the form stays as it is.
            try {
               
               // Creating the result screen
               ScreenNavigator.pushScreen(new SearchResultsScreen(task));
            } catch (Exception e) {
               AppContext.alerts.enqueue(new MessageItem(Resources.getString("unknown.error.msg"), 2));
            }
            return;
         }
      }
   }
   
   // Method receives the events sent to this screen
   public void onCommand(EventSource pane, Event event) {
      
      // A category was chosen
      if (event instanceof ValueHolder) {
         
         // A CategoryEvent means the category screen finished. The choice is stored for the next
         // search, its name is shown, and the pane screen is forgotten.
         category = ((ValueHolder) event).getValue();
         
         // Show the name of the category
         categoryList.setText(((ValueHolder) event).getValue()
                  .getName());
         // The category screen is closed
         resultsScreen = null;

         relayout();
         return;
      }
      
      // Error event
      if (event instanceof ErrorInfo) {
         
         // Creating a message screen
         MessageItem alert = new MessageItem(
                  ((ErrorInfo) event).getMessage(), 2);
         // Errors from the category screen are shown as an alert. A CloseMessage only forgets the
         // pane screen.
         AppContext.alerts.enqueue(alert);
      } else if (event instanceof CloseMessage) {
         
         // The category screen is closed
         resultsScreen = null;
      }
   }
   
   // Called with the state of the price choice
   public void createScrollBar(int id) {
      
      // Clears and removes the price items
      if (id == 1) {
         
         // On this event the price fields are reset
         maxPriceInput.setText("");
         // The texts are cleared before removal, so hidden price fields carry no old bounds into
         // the next search.
         minPriceInput.setText("");
         
         removeElement(maxPriceInput);
         removeElement(minPriceInput);
         removeElement(maxPriceLabel);
         removeElement(minPriceLabel);
         removeElement(priceChoice);
         relayout();
      }
      
      //  Adds the price items to the screen again
      else if (id == 0) {
         
         // The items are put back in the same order the constructor used. Ids other than 0 and 1
         // are ignored.
         placeElement(priceChoice,0);
         placeElement(minPriceLabel,0);
         placeElement(minPriceInput,0);
         placeElement(maxPriceLabel,0);
         placeElement(maxPriceInput,0);
         relayout();
      }
   }
   
   // Releases the commands and the scope group of this screen
   public void tearDown() {
      
      // This releases the screen for good: the commands and the scope group are gone, so it must
      // not be shown again.
      helpCommand = null;
      searchCommand = null;
      backCommand = null;
      exitCommand = null;
      scopeGroup.onRelease();
      scopeGroup = null;
      destroy();
   }
   
   /**
    * Shows the selected category and opens the category selection
    */
   class CategoryList extends AlignedText implements CommandReceiver, Selectable {
      
      public NamedValue selectCommand = new NamedValue(Resources.getString("select.label"), 2);
      
      /**
       * Reference of owning class
       */
      private final SearchScreen owner;
      
      /**
       * owner is the enclosing SearchScreen. The item draws with style 1 from the shared style
       * table and starts with the given category name.
       */
      public CategoryList(String name) {

         owner = SearchScreen.this;
         styleId = 1;
         layoutText((DisplayConfig) AppContext.styles.createComponent(styleId), name);

         // Add the command and make it the default one
         addCommand(selectCommand);
         setRightCommand(selectCommand);
      }
      
      public void select() {
         focused = true;
      }
      
      public void deselect() {
         focused = false;
      }
      
      // Opens the category selection screen
      public void handleCommand(NamedValue command) {
         System.out.println("EFsearch");
         // The pane screen is stored in owner.resultsScreen and owner is registered as its
         // listener. That way owner.onCommand receives the chosen category or the close.
         if (command == selectCommand) {
            
            CategoryPane pane = new CategoryPane();
            owner.resultsScreen = new PaneScreen(pane);
            owner.resultsScreen.addListener(owner);
            
            ScreenNavigator.pushScreen(owner.resultsScreen);
            return;
         }
      }
      
      // Releases the command of this item
      public void onRelease() {
         
         // The select command is gone after this, so the item must not handle commands again.
         selectCommand = null;
         dispose();
      }
   }
}
