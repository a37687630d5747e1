/*
 * Supplies the German user-interface text and a few resource paths as a fixed table of key/value
 * rows, handed to the surrounding framework through getContents(). The single static array holds
 * every row, so all instances of the class share one table, and no instance state is involved.
 * Each row pairs a lookup key with either display text or a path string. Labels, screen titles,
 * error and confirmation messages, site names, time-unit abbreviations, image locations and the
 * help file location all live in the same table and are told apart only by their key prefixes. Any
 * order of calls, caching or fallback to another language is decided by the base class, not here.
 */
package net.sysarel.mbay.resources;

import net.sysarel.j2megui.common.ResourceBundle;

/**
 * German text and resource paths for the application's user interface, supplied as a key/value
 * table through getContents(). The ResourceBundle base class comes from
 * net.sysarel.j2megui.common, not from java.util. Any lookup, caching or fallback behaviour
 * therefore belongs to that class, not to this one. The values are plain Java strings in a static
 * array, so there is no runtime parsing or loading step here.
 */
public class MBayRepository_de
    extends ResourceBundle {
  private static String[][] entries = {
      {
      "select.label", "Auswählen"
      },
      {
      "help.label", "Hilfe"
      },
      {
      "back.label", "Zurück"
      },
      {
      "about.label", "Über"
      },
      {
      "version.label", "Version"
      },
      {
      "yes.label", "Ja"
      },
      {
      "no.label", "Nein"
      },
      {
      "abort.label", "Abbrechen"
      },
      {
      "ok.label", "OK"
      },
      {
      "confirm.label", "Bestätigen"
      },
      {
      "search.label", "Suchen"
      },
      {
      "exit.label", "Beenden"
      },
      {
      "pointer.label", "PointerSettings"
      },
      {
      "ptr.settings.label", "enter pointer speed [1-99]"
      },
      {
      "myebay.label", "Mein eBay"
      },
      {
      "next.label", "Weiter"
      },
      {
      "previous.label", "Vorhergehende"
      },
      {
      "details.label", "Details"
      },
      {
      "bid.label", "Bieten"
      },
      {
      "buy.it.now.label", "sof. Kaufen"
      },
      {
      "item.description.label", "Artikelbeschreibung"
      },
      {
      "item.description.more", "Mehr Info"
      },
      {
      "item.picture.label", "Artikelbild"
      },
      {
      "refresh.label", "Aktualisieren"
      },
      {
      "items", "Artikel"
      },
      {
      "items.in.stores", "Shop-Artikel"
      },
      {
      "clear.cache.label", "eBay-Profil löschen"
      },
      {
      "my.bid", "Ihr Maximalgebot"
      },
      {
      "payment.title", "Zahlungsinformationen"
      },
      {
      "payment.methods.title", "Zahlungsmethode akzeptiert"
      },
      {
      "payment.instuctions.title", "Zahlungsinfomationen des Verkäufers"
      },
      {
      "registration", "Nordwind-Registrierung"
      },
      {
      "enter.username", "Bitte geben Sie Ihren Namen ein:"
      },
      {
      "enter.phonenumber", "Bitte geben Sie Ihre Handynummer ein:"
      },
      {
      "enter.email", "Bitte geben Sie Ihre E-Mail-Adresse ein:"
      },
      {
      "enter.token", "Bitte geben Sie Ihren sechsstelligen Registrierungs-Code ein: "
      },
      {
      "menu.label.select", "Auswählen"
      },
      {
      "menu.label.back", "Abbrechen"
      },
      {
      "menu&footer.label.header", "Optionen"
      },
      {
      "check.validity.title", "Gültigkeit überprüfen"
      },
      {
      "image.setup.title", "Bildereinstellung"
      },
      {
      "image.original", "Artikelbilder unverändert anzeigen"
      },
      {
      "image.downsize", "Artikelbilder verkleinert anzeigen"
      },
      {
      "first.time.msg",
      "Willkommen beim mbid24! Um die Applikation zu starten, müssen Sie sich zunächst registrieren. Hierfür geben Sie bitte ihren Registrierungs-Code ein:"
      },
      {
      "first.time.lite.msg",
      "Herzlich Willkommen! Um Sich für die Lite-Version der Applikation zu registrieren, geben Sie bitte Ihre Daten ein."
      },
      {
      "first.time.item.lite.msg",
      "In der Lite-Version der Applikation können Sie keine Gebote abgeben. Dazu benötigen Sie die Full-Version die Sie auf www.mobile-auction.example herunterladen können."
      },
      {
      "please.wait.msg", "Bitte warten…"
      },
      {
      "try.again.msg", " Möchten Sie es erneut versuchen?"
      },
      {
      "timeout.error.msg", "Anmeldezeit wurde überschritten."
      },
      {
      "threading.error.msg", "Speicher voll!"
      },
      {
      "xml.busy.error.msg", "Gleichzeitige Anfrage an die XML-Verarbeitung."
      },
      {
      "parsing.error.msg", "Fehler beim Verarbeiten der Daten."
      },
      {
      "rms.generic.error.msg", "RMS fehler."
      },
      {
      "http.error.msg", "Serverfehler!"
      },
      {
      "connection.lost.error.msg", "Verbindung unterbrochen!"
      },
      {
      "multiple.request.msg", "Funktion wurde mehrmals gestartet."
      },
      {
      "illegal.state.msg", "Interner Applikationsfehl."
      },
      {
      "no.keyword.msg", "Bitte geben Sie Stichwort oder Artikelnummer ein"
      },
      {
      "rms.state.error.msg", "Nicht gültiger RMS-Zustand"
      },
      {
      "place.offer.failed.msg", "Bieten fehlgeschlagen!"
      },
      {
      "unknown.ebay.token.msg", "Benutzer ist nicht angemeldet!"
      },
      {
      "unable.to.connect.error.msg", "Verbindungsaufbau fehlgeschlagen!"
      },
      {
      "lite.version.msg",
      "Diese Funktion ist in der Lite-Version nicht verfügbar. Bitte laden sie die Vollversion unter: www.mobile-auction.example"
      },
      {
      "site.change.msg", "Ihre aktuelle eBay-Seite ist: "
      },
      {
      "out.msg",
      "Wegen GPRS Problemen können Sie die Applikation zur Zeit leider nicht benutzen. Das kann daran liegen, da\u00df entweder Sie die Verbindungsanfrage abgelehnt haben, oder da\u00df der Nordwind-Server zur Zeit nicht erreichbar ist. Bitte versuchen Sie es erneut..."
      },
      {
      "confirm.bid",
      "Wenn Sie auf \"Gebot bestätigen\" klicken, und bei Auktionsende für die gewünschte Anzahl von Artikeln oder eine Teilmenge davon Höchstbietender sind, gehen Sie einen rechtsverbindlichen Vertrag mit dem Verkäufer ein. Bitte lesen Sie die Artikelbeschreibung vollständig, bevor Sie Ihr Gebot abgeben. Der Verkäufer ist verantwortlich für das Angebot, insbesondere Artikelbezeichnung und \u2013 beschreibung."
      },
      {
      "confirm.info",
      "Ihr Gebot ist bindend. Bestätigen Sie Ihr Gebot daher bitte nur, wenn Sie die Artikel \u2013 auch in geringerer Anzahl als gewünscht \u2013 wirklich kaufen möchten."
      },
      {
      "insufficient.bid", "Ihr Gebot liegt unter dem Mindestbetrag"
      },
      {
      "max.lt.min", "Mindestgebot ist größer als das Maximalgebot."
      },
      {
      "max.bad", "Maximalgebot ist ungültig!"
      },
      {
      "min.bad", "Minimalgebot ist ungültig!"
      },
      {
      "clear.cache", "Sie sind sich sicher?"
      },
      {
      "success.registered", "Sie haben sich erfolgreich registriert."
      },
      {
      "wrong.token", "Falscher Registrierungs-Code. Bitte versuchen Sie es erneut!"
      },
      {
      "token.invalid",
      "Ihr Registrierungs-Code ist nicht gültig. Bitte geben Sie Ihren eBay-Mitgliedsnamen und das Passwort ein."
      },
      {
      "no.items", "Keine Artikel gefunden!"
      },
      {
      "picture.error", "Bild kann nicht dargestellt werden!"
      },
      {
      "picture.download.error", "Bild kann nicht runtergeladen werden!"
      },
      {
      "hello.msg", "Hallo"
      },
      {
      "about.msg",
      ". Bei Fragen zu den Bedingungen und dem Lizenzvertrag, wenden Sie sich bitte an: www.mobile-auction.example"
      },
      {
      "ebayuser.delete.msg",
      "Sie sind dabei die Informationen (Benutzername und Passwort) zu Ihrem eBay-Profil, die auf dem Mobiltelefon gespeichert sind,  zu löschen. Hiermit löschen Sie NICHT Ihren Benutzeraccount bei eBay. Um weiterhin die eBay-Anwendung auf Ihrem Mobiltelefon zu nutzten müssen Sie erneut Ihren eBay-Benutzernamen und das zugehörige Passwort eingeben. Fortfahren?"
      },
      {
      "ebayuser.deleted.msg", "Ihr eBay-Account ist gelöscht!"
      },
      {
      "ebayuser.notdeleted.msg", "Ihr eBay-Account ist nicht gelöscht!"
      },
      {
      "check.valid.msg", "Ihre Mitgliedschaft endet am:"
      },
      {
      "unknown.error.msg", "Unbekannter Fehler!"
      },
      {
      "item.bid.info", "Sie können auf diesen Artikel nicht bieten."
      },
      {
      "invalid.registration.data", "Ungültige Benutzerdaten! Bitte versuchen Sie es erneut."
      },
      {
      "user.id.private", "Mitgliedsname wird nicht ver\ufffdffentlicht."
      },
      {
      "user.feedback.private", "privat"
      },
      {
      "search.title", "Suchen"
      },
      {
      "help.title", "Hilfe"
      },
      {
      "personalize.title", "Einstellungen"
      },
      {
      "signin.title", "Anmelden"
      },
      {
      "addinfo.title", "Zusätzliche Infos"
      },
      {
      "item.details.title", "Artikeldetails"
      },
      {
      "localize.title", "eBay-Standort festlegen"
      },
      {
      "place.bid.title", "Gebot"
      },
      {
      "search.for.label", "Suchen nach\u2026"
      },
      {
      "choose.category.label", "In dieser Kategorie"
      },
      {
      "all.categories.name", "Alle Kategorien"
      },
      {
      "all.categories.name.us", "All Categories"
      },
      {
      "all.categories.name.ch", "Alle Kategorien"
      },
      {
      "all.categories.name.uk", "All Categories"
      },
      {
      "all.categories.name.de", "Alle Kategorien"
      },
      {
      "all.categories.name.at", "Alle Kategorien"
      },
      {
      "all.categories.name.fr", "Toutes les categories"
      },
      {
      "all.categories.name.es", "Todas las categorias"
      },
      {
      "choose.item.label", "Artikelnummer"
      },
      {
      "choose.min", "MIN"
      },
      {
      "choose.max", "MAX"
      },
      {
      "choose.price", "Artikelpreis"
      },
      {
      "username", "Mitgliedsname"
      },
      {
      "password", "Passwort"
      },
      {
      "item.title", "Artikelbezeichnung"
      },
      {
      "bin.price", "Sofort Kaufen"
      },
      {
      "bin.price.abbr", "sof. Kaufen"
      },
      {
      "now.and.new", "Sofort & Neu"
      },
      {
      "bid", "Aktuelles Gebot"
      },
      {
      "bid.abbr", "aktl. Gebot"
      },
      {
      "minimum.to.bid", "Mindestgebot"
      },
      {
      "time.left", "Restzeit"
      },
      {
      "time.left.abbr", "Zeit"
      },
      {
      "bidder", "Höchstbietender"
      },
      {
      "seller", "Verkäufer"
      },
      {
      "seller.percentage", "Angaben zum Verkäufer"
      },
      {
      "seller.ranking", "Bewertungsprofil"
      },
      {
      "seller.positive.label", "Mitglieder, die mich positiv bewertet haben"
      },
      {
      "seller.negative.label", "Mitglieder, die mich negativ bewertet haben"
      },
      {
      "seller.total.label", "Alle positiven Bewertungen"
      },
      {
      "seller.feedback.label", "Positive Bewertung"
      },
      {
      "select.category", "Kategorie wählen"
      },
      {
      "confirmation", "Bestätigung"
      },
      {
      "shipping.title", "Versandinformationen"
      },
      {
      "search.result.title1", "Suchergebnisse"
      },
      {
      "search.result.title2", "Beobachten"
      },
      {
      "search.result.title3", "Bieten"
      },
      {
      "search.result.title4", "Verkaufen"
      },
      {
      "ship.to", "Versand nach "
      },
      {
      "sign.successful", "Anmeldung erfolgreich !!!"
      },
      {
      "bidding.successful", "Sie sind der Höchstbietende!"
      },
      {
      "bidding.unsuccessful", "Sie sind NICHT der Höchstbietende!"
      },
      {
      "no.profile", "eBay-Profil noch nicht gespeichert!"
      },
      {
      "reserved.price", "Ihr Maximalgebot"
      },
      {
      "pointer.editor", "Pointer editor"
      },
      {
      "help.file", "/resources/help/help_de.xml"
      },
      {
      "site.name.us", "USA"
      },
      {
      "site.name.ca", "Kanada"
      },
      {
      "site.name.uk", "Gro\u00dfbritannien"
      },
      {
      "site.name.de", "Deutschland"
      },
      {
      "site.name.at", "\u00d6sterreich"
      },
      {
      "site.name.fr", "Frankreich"
      },
      {
      "site.name.es", "Spanien"
      },
      {
      "site.name.ch", "Schweiz"
      },
      {
      "time.left.days", "T"
      },
      {
      "time.left.hours", "Std"
      },
      {
      "time.left.minutes", "Min"
      },
      {
      "time.left.seconds", "Sek"
      },
      {
      "time.expired", "Abgelaufen"
      },
      {
      "help.none", "Es gibt für dieses Hilfethema keinen Textinhalt."
      },
      {
      "main.find", "/resources/de_find.png"
      },
      {
      "main.myeBay", "/resources/de_my.png"
      },
      {
      "main.buy", "/resources/de_buy.png"
      },
      {
      "title.activation.screen", "Aktivieren"
      },
      {
      "text.wrongCode", "Falscher Code"
      },
      {
      "text.helpActivationA",
      "Um das Programm zu aktivieren, gehen Sie zu www.activation-portal.example. Im Produktsuche Feld, geben Sie den 7stelligen Application Code ein und klicken Sie den suche Knopf. Sie werden durch den Aktivierungs-prozess geleitet. Nach der Bezahlung, tragen Sie wieder den Application Code ein sowie die heir Registrierungs Code."
      },
      {
      "title.infoScreen", "Info"
      },
      {
      "label.registration.code", "Tragen Sie Bitte den Aktivierungs-Code ein:"
      },
      {
      "text.activationA", "Um das Programm zu aktivieren, gehen Sie zu www.activation-portal.example"
      },
      {
      "text.applicationCode", "Der Application Code:"
      },
      {
      "text.registrationCode", "Registrierungs Code:"
      },
      {
      "text.activationB", "Um mehr Informationen zu bekommen, gehen Sie zu helfen."
      },
      {
      "text.trialWarningStart", "Die Probezeit endet in "
      },
      {
      "text.trialWarningEnd1", " Tagen."
      },
      {
      "text.trialWarningEnd2", " Tag."
      },
      {
      "text.trialWarning", "Die Probezeit endet heute."
      },
      {
      "label.phone.number", "Please enter your phone number:"
      },
      {
      "text.applicationActivated", "Anwendung aktivierte"
      }

  };

  /**
   * The field is declared String[][] but this method returns Object[][]. Java array covariance
   * lets the String[][] be returned directly with no conversion or copy. The same array reference
   * comes back on every call, and since the field is static, it is the same reference for every
   * instance. A caller that changed a returned row would therefore change the text seen by all
   * later lookups.
   */
  public Object[][] getContents() {
    // The array's runtime type stays String[][] even when it is seen through the Object[][] return
    // type. Storing a non-String value into one of its rows through the returned reference would
    // throw ArrayStoreException at run time rather than fail at compile time.
    return entries;
  }

}
