/*
 * Holds a word list and a color list for each of eleven sections. getWordList and getColorList
 * fill them by section name, and the getRandom methods read them to join a color, optional style
 * codes and a word into display text. clearAll empties everything, the loader then appends
 * entries, and colorValidation gives each empty color list white. Every unknown name maps to the
 * single bin list, for both words and colors.
 */
package com.landanex.ActionWords.WordsUtil;

import com.landanex.ActionWords.Util;

import java.util.ArrayList;

import org.bukkit.ChatColor;

public class WordsNormal implements Words {

    /**
     * Each section pairs a words list with a colors list. The getters read these fields directly,
     * so adding to a list handed out by getWordList or getColorList changes what the getters
     * return.
     */
    ArrayList<String> hurtWords = new ArrayList<>();
    ArrayList<String> hurtColors = new ArrayList<>();
    ArrayList<String> critWords = new ArrayList<>();
    ArrayList<String> critColors = new ArrayList<>();
    ArrayList<String> sweepWords = new ArrayList<>();
    ArrayList<String> sweepColors = new ArrayList<>();
    ArrayList<String> killWords = new ArrayList<>();
    ArrayList<String> killColors = new ArrayList<>();
    ArrayList<String> waterLandWords = new ArrayList<>();
    ArrayList<String> waterLandColors = new ArrayList<>();
    ArrayList<String> breedWords = new ArrayList<>();
    ArrayList<String> breedColors = new ArrayList<>();
    ArrayList<String> flickWords = new ArrayList<>();
    ArrayList<String> flickColors = new ArrayList<>();
    ArrayList<String> scrapeWords = new ArrayList<>();
    ArrayList<String> scrapeColors = new ArrayList<>();
    ArrayList<String> arrowWords = new ArrayList<>();
    ArrayList<String> arrowColors = new ArrayList<>();
    ArrayList<String> enchantWords = new ArrayList<>();
    ArrayList<String> enchantColors = new ArrayList<>();
    ArrayList<String> bucketCatchWords = new ArrayList<>();
    ArrayList<String> bucketCatchColors = new ArrayList<>();
    // receives entries for unknown sections
    ArrayList<String> bin = new ArrayList<>();

    /**
     * Fresh lists replace the old ones instead of being cleared. A list obtained earlier keeps its
     * contents and no longer feeds the getters. The color lists stay empty until colorValidation
     * runs.
     */
    public void clearAll() {
        hurtWords = new ArrayList<>();
        hurtColors = new ArrayList<>();
        critWords = new ArrayList<>();
        critColors = new ArrayList<>();
        sweepWords = new ArrayList<>();
        sweepColors = new ArrayList<>();
        killWords = new ArrayList<>();
        killColors = new ArrayList<>();
        waterLandWords = new ArrayList<>();
        waterLandColors = new ArrayList<>();
        breedWords = new ArrayList<>();
        breedColors = new ArrayList<>();
        flickWords = new ArrayList<>();
        flickColors = new ArrayList<>();
        scrapeWords = new ArrayList<>();
        scrapeColors = new ArrayList<>();
        arrowWords = new ArrayList<>();
        arrowColors = new ArrayList<>();
        enchantWords = new ArrayList<>();
        enchantColors = new ArrayList<>();
        bucketCatchWords = new ArrayList<>();
        bucketCatchColors = new ArrayList<>();
        bin = new ArrayList<>();
    }

    /**
     * Only color lists get a fallback. Word lists are left as they are, so an empty word list
     * stays empty.
     */
    public void colorValidation()
    {
        // "&f" is the legacy white code; it becomes a real color once a getter translates the '&'.
        if (hurtColors.size() < 1) hurtColors.add("&f");
        if (critColors.size() < 1) critColors.add("&f");
        if (sweepColors.size() < 1) sweepColors.add("&f");
        if (killColors.size() < 1) killColors.add("&f");
        if (waterLandColors.size() < 1) waterLandColors.add("&f");
        if (breedColors.size() < 1) breedColors.add("&f");
        if (flickColors.size() < 1) flickColors.add("&f");
        if (scrapeColors.size() < 1) scrapeColors.add("&f");
        if (arrowColors.size() < 1) arrowColors.add("&f");
        if (enchantColors.size() < 1) enchantColors.add("&f");
        if (bucketCatchColors.size() < 1) bucketCatchColors.add("&f");
    }

    /**
     * Returns the live list, not a copy, so the loader adds entries straight into this object's
     * state.
     */
    public ArrayList<String> getWordList(String section) {
        switch (section) {
            case "hurt":
                return hurtWords;
            case "crit":
                return critWords;
            case "sweep":
                return sweepWords;
            case "kill":
                return killWords;
            case "waterLand":
                return waterLandWords;
            case "breed":
                return breedWords;
            case "flick":
                return flickWords;
            case "scrape":
                return scrapeWords;
            case "arrow":
                return arrowWords;
            case "enchant":
                return enchantWords;
            case "bucketCatch":
                return bucketCatchWords;
        }
        // Unknown names get bin, the same list getColorList returns for them, so the words and
        // colors of unknown sections mix there.
        return bin;
    }

    public ArrayList<String> getColorList(String section) {
        switch (section) {
            case "hurt":
                return hurtColors;
            case "crit":
                return critColors;
            case "sweep":
                return sweepColors;
            case "kill":
                return killColors;
            case "waterLand":
                return waterLandColors;
            case "breed":
                return breedColors;
            case "flick":
                return flickColors;
            case "scrape":
                return scrapeColors;
            case "arrow":
                return arrowColors;
            case "enchant":
                return enchantColors;
            case "bucketCatch":
                return bucketCatchColors;
        }
        return bin;
    }


    /**
     * Each getter needs a non-empty word list, because ArrayList.get throws for any index on an
     * empty list. The color comes first and the word last. translateAlternateColorCodes then turns
     * '&' plus a code character into the section sign, and this also applies to codes written
     * inside the word. Example: color "&c" with word "Ouch" gives "&cOuch", shown as red text.
     */
    public String getRandomHurt()
    {
        return ChatColor.translateAlternateColorCodes('&', hurtColors.get(Util.getRandomInt(0,hurtColors.size())) + hurtWords.get(Util.getRandomInt(0,hurtWords.size())));
    }

    public String getRandomCrit()
    {
        // Style codes go after the color because a legacy color code resets formatting, so "&l&o"
        // placed first would be lost. Color "&e" with word "Crit" gives "&e&l&oCrit", shown as
        // bold italic yellow.
        return ChatColor.translateAlternateColorCodes('&', critColors.get(Util.getRandomInt(0,critColors.size())) + "&l&o" + critWords.get(Util.getRandomInt(0,critWords.size())));
    }

    public String getRandomSweep()
    {
        // Same layout as the crit getter, with italic only.
        return ChatColor.translateAlternateColorCodes('&', sweepColors.get(Util.getRandomInt(0,sweepColors.size())) + "&o" + sweepWords.get(Util.getRandomInt(0,sweepWords.size())));
    }

    public String getRandomKill()
    {
        // Bold and underlined, with the style codes placed after the color.
        return ChatColor.translateAlternateColorCodes('&', killColors.get(Util.getRandomInt(0,killColors.size())) + "&l&n" + killWords.get(Util.getRandomInt(0,killWords.size())));
    }

    public String getRandomWaterLand()
    {
        // Bold only, the same layout as getRandomBreed.
        return ChatColor.translateAlternateColorCodes('&', waterLandColors.get(Util.getRandomInt(0,waterLandColors.size())) + "&l" + waterLandWords.get(Util.getRandomInt(0,waterLandWords.size())));
    }

    public String getRandomBreed()
    {
        return ChatColor.translateAlternateColorCodes('&', breedColors.get(Util.getRandomInt(0,breedColors.size())) + "&l" + breedWords.get(Util.getRandomInt(0,breedWords.size())));
    }

    public String getRandomFlick()
    {
        // Color and word with no style, like the hurt, scrape, arrow, enchant and bucket catch
        // getters.
        return ChatColor.translateAlternateColorCodes('&', flickColors.get(Util.getRandomInt(0,flickColors.size())) + flickWords.get(Util.getRandomInt(0,flickWords.size())));
    }

    public String getRandomScrape()
    {
        return ChatColor.translateAlternateColorCodes('&', scrapeColors.get(Util.getRandomInt(0,scrapeColors.size())) + scrapeWords.get(Util.getRandomInt(0,scrapeWords.size())));
    }

    public String getRandomArrow()
    {
        return ChatColor.translateAlternateColorCodes('&', arrowColors.get(Util.getRandomInt(0,arrowColors.size())) + arrowWords.get(Util.getRandomInt(0,arrowWords.size())));
    }

    public String getRandomEnchant()
    {
        return ChatColor.translateAlternateColorCodes('&', enchantColors.get(Util.getRandomInt(0,enchantColors.size())) + enchantWords.get(Util.getRandomInt(0,enchantWords.size())));
    }

    public String getRandomBucketCatch()
    {
        return ChatColor.translateAlternateColorCodes('&', bucketCatchColors.get(Util.getRandomInt(0,bucketCatchColors.size())) + bucketCatchWords.get(Util.getRandomInt(0,bucketCatchWords.size())));
    }
}
