/*
 * Plain record for one wallpaper entry. The favorites list is matched by its wallURL.
 */
package com.elveto.elveto.func;

public class DataUrl {
    public int wallIndex;
    public String wallName,wallSite,wallURL, wallSiteUrl;
}
