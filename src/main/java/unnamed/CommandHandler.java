/*
 * Routes each mapped key to one receiver, checked in a fixed order: an open alert, then the
 * character picker, then the loading overlay, then a ListMenuScreen holding the keys, and last the
 * screen. Elements take and return the keys through the two apply methods, which keep the previous
 * holder so control goes back to it. reset takes a new screen and clears every holder except the
 * overlay. handleKey stores the key before dispatch, so apply with pass 1 can act on the key that
 * the element could not use.
 */
package unnamed;

/**
 * Takes the mapped keys and gives each to what holds them: the open alert, the character picker,
 * the loading overlay, the element that took the keys (a list, a picture, the popup menu), the
 * focused text field, the soft keys, or the screen's own up and down.
 */
public class CommandHandler {
    private ScrollableItem alert = null;
    private CharPicker picker = null;
    private LoadingMessage overlay = null;
    private Element holder = null;
    // what held the keys before the holder took them, such as the list under the popup menu
    private Element previousHolder = null;
    private Widget screen = null;
    /**
     * The last mapped key, -1 until handleKey runs.
     */
    private int key = -1;

    public void reset(Widget newScreen) {
        // overlay is left as it is, so a loading message stays active across a screen change.
        screen = newScreen;
        alert = null;
        picker = null;
        holder = null;
        previousHolder = null;
    }

    public void showAlert(ScrollableItem item) {
        alert = item;
    }

    public void removeAlert(ScrollableItem item, int unused) {
        alert = null;
    }

    public void showPicker(CharPicker charPicker) {
        picker = charPicker;
    }

    public void showOverlay(LoadingMessage message) {
        overlay = message;
    }

    public void hideOverlay(LoadingMessage message, int unused) {
        overlay = null;
    }

    /**
     * The element takes the arrow keys.
     */
    public void apply(Element element) {
        // previousHolder changes only when a different element takes the keys: a list takes them,
        // then the popup does, so previousHolder is the list; applying the popup again keeps it.
        if (element != holder) {
            previousHolder = holder;
        }
        holder = element;
    }

    /**
     * The element gives the keys back to what held them before it; with pass 1 the key that it
     * could not use moves the focus.
     */
    public void apply(Element element, int pass) {
        // An element that does not hold the keys leaves the holders unchanged, and previousHolder
        // is used only once.
        if (element == holder) {
            holder = previousHolder;
            previousHolder = null;
        }
        if (element == picker) {
            picker = null;
        }
        // With pass 1 the stored key goes to the same screen calls that handleScreenKey makes when
        // nothing handles 14 or 15.
        if (pass == 1) {
            if (key == 14) {
                screen.layout();
            } else if (key == 15) {
                screen.release();
            }
        }
    }

    public boolean isActive() {
        return alert != null || picker != null || overlay != null || holder != null;
    }

    /**
     * A character from the picker goes into the focused text field.
     */
    public void insertChar(char c) {
        // A character is dropped when the focused item is not a TextEditor.
        if (screen.getFocusedItem() instanceof TextEditor) {
            ((TextEditor) screen.getFocusedItem()).insertSymbol(c);
        }
    }

    public void dispatchCommandAction(NamedValue command) {
        // Commands whose payload is not a CommandReceiver are ignored.
        if (command.getPayload() instanceof CommandReceiver) {
            ((CommandReceiver) command.getPayload()).handleCommand(command);
        }
    }

    public void handleKey(int mapped) {
        // Stored first so that apply with pass 1 can read it after the element reacts.
        key = mapped;
        // Each branch consumes the key even when it has no use for it; with an alert open, key 12
        // does nothing.
        if (alert != null) {
            if (key == 16 || key == 17) {
                alert.activate();
            } else if (key == 18) {
                alert.deactivate();
            } else if (key == 14) {
                alert.scrollUp();
            } else if (key == 15) {
                alert.scrollDown();
            }
        } else if (picker != null) {
            switch (key) {
                case 12: picker.moveLeft(); break;
                case 13: picker.moveRight(); break;
                case 14: picker.moveUp(); break;
                case 15: picker.moveDown(); break;
                case 16:
                case 17: picker.confirmSelection(); break;
                case 18: picker.backspace(); break;
                default: break;
            }
        } else if (overlay != null) {
            // While the overlay is shown only key 18 does anything: it runs the pending action.
            if (key == 18) {
                LoadingOverlay.runPendingAction();
            }
        } else if (holder instanceof ListMenuScreen) {
            ListMenuScreen popup = (ListMenuScreen) holder;
            if (key == 14) {
                popup.moveUp(screen);
            } else if (key == 15) {
                popup.moveDown(screen);
            } else if (key == 16 || key == 17) {
                popup.onHide();
            } else if (key == 18) {
                popup.onShow();
            }
        } else {
            handleScreenKey();
        }
    }

    private void handleScreenKey() {
        // Keys 14 and 15 go to the holder only, while 12 and 13 fall back to the focused item when
        // nothing holds the keys.
        Element target = holder != null ? holder : screen.getFocusedItem();
        switch (key) {
            case 14:
            case 15:
                if (holder instanceof PagedList) {
                    if (key == 14) ((PagedList) holder).moveUp(screen); else ((PagedList) holder).moveDown(screen);
                } else if (holder instanceof AbstractMenu) {
                    if (key == 14) ((AbstractMenu) holder).moveUp(screen); else ((AbstractMenu) holder).moveDown(screen);
                } else if (holder instanceof ScrollableImage) {
                    if (key == 14) ((ScrollableImage) holder).moveUp(screen); else ((ScrollableImage) holder).moveDown(screen);
                } else if (key == 14) {
                    screen.layout();
                } else {
                    screen.release();
                }
                break;
            case 12:
            case 13:
                if (target instanceof IconScreen) {
                    if (key == 12) ((IconScreen) target).onBack(screen); else ((IconScreen) target).onForward(screen);
                } else if (target instanceof AbstractMenu) {
                    if (key == 12) ((AbstractMenu) target).onBack(screen); else ((AbstractMenu) target).onForward(screen);
                } else if (target instanceof ScrollableImage) {
                    if (key == 12) ((ScrollableImage) target).onBack(screen); else ((ScrollableImage) target).onForward(screen);
                }
                break;
            case 16:
                // A PagedList holder takes key 16 for onHide; otherwise it goes to the command
                // bar.
                if (holder instanceof PagedList) {
                    ((PagedList) holder).onHide();
                } else {
                    ScreenManager.commandBar.activateRight();
                }
                break;
            case 17:
                ScreenManager.commandBar.activateLeft();
                break;
            case 18:
                ScreenManager.commandBar.activateSelect();
                break;
            default:
                if (target instanceof TextEditor) {
                    TextEditor editor = (TextEditor) target;
                    // Keys 0 to 10 are inserted as they are, and the editor tracker is paused
                    // after each one.
                    if (key >= 0 && key <= 10) {
                        editor.insertChar(key);
                        ScreenManager.editorTracker.pause();
                    } else if (key == 19) {
                        editor.deleteChar();
                    } else if (key == 11 && !(editor instanceof TextInputField)) {
                        ScreenManager.alerts.show(screen);
                    }
                }
                break;
        }
    }
}
