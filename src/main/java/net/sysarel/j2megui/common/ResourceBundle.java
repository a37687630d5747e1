/*
 * Keeps key/value resources that are loaded by class name, and looks them up with locale fallback.
 * loadBundle creates the base class, then tries language, country and variant subclasses named by
 * underscore suffixes. Each one found becomes the child of the previous one and is registered
 * under the same id, so the most specific wins. get falls back along the parent chain, and lookup
 * loads a bundle on first use and returns the default on a failure or a missing key.
 */
package net.sysarel.j2megui.common;

import java.util.Hashtable;

import unnamed.LocaleInfo;

public abstract class ResourceBundle
{

    /**
     * Keyed by bundle id and shared by all bundles. Each successful load under an id overwrites
     * the previous entry.
     */
    public static Hashtable registry = new Hashtable();
    public ResourceBundle parent = null;
    public Hashtable entries = new Hashtable();

    public ResourceBundle() {
        // getContents runs before the subclass's field initializers, so it must not rely on
        // instance fields. Each row is {key, value}, and Hashtable rejects a null in either.
        Object[][] language = getContents();
        if (language != null)
        {
            for (int ordinal = 0; ordinal < language.length; ordinal++) {
                put(language[ordinal][0], language[ordinal][1]);
            }
        }
    }

    public void put(Object key, Object value) {
        entries.put(key, value);
    }

    public abstract Object[][] getContents();

    public static ResourceBundle load(String id, String className, ResourceBundle parent)
    {
        Object res = null;
        try
        {
            // The class needs a public no-argument constructor. Any failure returns null and
            // registers nothing.
            ResourceBundle bundle = (ResourceBundle) Class.forName(className).newInstance();
            if (parent != null)
                bundle.setParent(parent);
            registry.put(id, bundle);
            return bundle;
        } catch (Exception e)
        {
            return null;
        }
    }

    public static ResourceBundle loadBundle(String id)
    {
        ResourceBundle bundle = load(id, id, null);
        // Example: with id Msgs, language en and country US, the classes tried are Msgs, Msgs_en
        // and Msgs_en_US, each the parent of the next. A hyphen becomes an underscore.
        String language = LocaleInfo.getCurrent().getLanguage().replace('-', '_');
        if (language != null)
        {
            String fullPath = id + '_' + language;
            ResourceBundle better = load(id, fullPath, bundle);
            if (better != null)
                bundle = better;
            String country = LocaleInfo.getCurrent().getCountry();
            if (country != null && country.length() > 0)
            {
                String lang = fullPath + '_';
                country = lang + country;
                ResourceBundle bestMatch  = load(id, country, bundle);
                if (bestMatch != null)
                    bundle = bestMatch;
                String variant = LocaleInfo.getCurrent().getVariant();
                if (variant != null && variant.length() > 0)
                {
                    String p = country + '_';
                    ResourceBundle corresponding  = load(id, p + variant, bundle);
                    if (corresponding != null)
                        bundle = corresponding;
                }
            }
        }
        return bundle;
    }

    public void setParent(ResourceBundle parent)
    {
        this.parent = parent;
    }

    /**
     * Synchronized on the class, so first-use loading and registry reads through lookup happen one
     * at a time.
     */
    public static synchronized Object lookup(String bundleID, String key, Object defValue)
    {
        Object bundle = registry.get(bundleID);
        if (bundle == null)
        {
            try
            {
                bundle = loadBundle(bundleID);
            } catch (Exception e)
            {
            }
            if (bundle == null)
                return defValue;
        }

        Object result = defValue;
        try
        {
            result = ((ResourceBundle) bundle).get(key);
        } catch (Throwable t)
        {
        }

        if (result == null)
            result = defValue;
        return result;
    }

    public static String lookupString(String bundleID, String key, String defValue)
    {
        // Throws ClassCastException if the stored value is not a String.
        return (String) lookup(bundleID, key, (Object) defValue);
    }

    public Object get(String key)
    {
        Object value = null;
        try
        {
            if (entries != null)
            {
                value = entries.get(key);
            }
        } catch (Throwable ex)
        {
        }
        // A key found in this bundle hides the same key in its parents.
        if (value == null && parent != null)
        {
            return parent.get(key);
        }
        return value;
    }

}
