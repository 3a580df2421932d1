/*
 * Holds, for eleven named message sections, a list of words and a parallel list of hex colors, and
 * builds chat text by picking one random color and one random word from a section. Lists are
 * reached by section name through getWordList and getColorList, so a loader can fill them without
 * knowing the fields. The expected order is clearAll, then filling the lists, then colorValidation
 * so every color list has an entry, and only then the getRandom methods. Each getRandom method
 * draws color and word independently, so any color in a section can pair with any word.
 */
package com.landanex.ActionWords.WordsUtil;

import com.landanex.ActionWords.Util;

import java.util.ArrayList;

import net.md_5.bungee.api.ChatColor;

public class WordsRGB implements Words{

    /**
     * Each section is a pair of lists: words and colors are sampled separately, so the two lists
     * need not have the same length.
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

    /**
     * Shared catch-all returned for any unknown section name by both getters, so entries added
     * under a misspelled name land here and are never read by any getRandom method.
     */
    ArrayList<String> bin = new ArrayList<>();

    public WordsRGB(){}

    /**
     * Replaces every list with a new instance instead of emptying it, so a list fetched earlier
     * through getWordList or getColorList stays detached; callers must fetch again after this call
     * before adding entries.
     */
    public void clearAll(){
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
     * Gives each empty color list a single white entry so the color pick always has something to
     * choose from. Word lists get no such default, so an empty word section stays empty.
     */
    public void colorValidation(){
        if(hurtColors.size()<1){hurtColors.add("#ffffff");}
        if(critColors.size()<1){critColors.add("#ffffff");}
        if(sweepColors.size()<1){sweepColors.add("#ffffff");}
        if(killColors.size()<1){killColors.add("#ffffff");}
        if(waterLandColors.size()<1){waterLandColors.add("#ffffff");}
        if(breedColors.size()<1){breedColors.add("#ffffff");}
        if(flickColors.size()<1){flickColors.add("#ffffff");}
        if(scrapeColors.size()<1){scrapeColors.add("#ffffff");}
        if(arrowColors.size()<1){arrowColors.add("#ffffff");}
        if(enchantColors.size()<1){enchantColors.add("#ffffff");}
        if(bucketCatchColors.size()<1){bucketCatchColors.add("#ffffff");}
    }

    /**
     * Section names are matched exactly and case-sensitively; "Hurt" or "water_land" falls through
     * to bin. The live list is returned, so adding to it changes what the getRandom methods can
     * pick.
     */
    public ArrayList<String> getWordList(String section){
        switch(section){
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
        return bin;
    }

    /**
     * Uses the same names as getWordList, and also falls back to the same bin list for an unknown
     * name, so one unknown name mixes words and colors in a single list.
     */
    public ArrayList<String> getColorList(String section){
        switch(section){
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
     * The leading empty string makes the + chain build a String from the ChatColor object. The
     * index for each list comes from Util.getRandomInt with bounds 0 and that list's size.
     */
    public String getRandomHurt(){
        return "" + ChatColor.of(hurtColors.get(Util.getRandomInt(0,hurtColors.size())))
                + hurtWords.get(Util.getRandomInt(0,hurtWords.size()));
    }

    /**
     * Style codes come after the color code because a color code in Minecraft text resets any
     * formatting before it; in the reverse order, bold and italic would be lost.
     */
    public String getRandomCrit() {
        return "" + ChatColor.of(critColors.get(Util.getRandomInt(0, critColors.size())))
                + ChatColor.BOLD + ChatColor.ITALIC
                        + critWords.get(Util.getRandomInt(0, critWords.size()));
    }

    /**
     * Italic only, placed after the color for the same reset reason as in getRandomCrit.
     */
    public String getRandomSweep() {
        return "" + ChatColor.of(sweepColors.get(Util.getRandomInt(0, sweepColors.size())))
                + ChatColor.ITALIC
                + sweepWords.get(Util.getRandomInt(0, sweepWords.size()));
    }

    /**
     * Bold plus underline, the only section with underline.
     */
    public String getRandomKill() {
        return "" + ChatColor.of(killColors.get(Util.getRandomInt(0, killColors.size())))
                + ChatColor.BOLD + ChatColor.UNDERLINE
                + killWords.get(Util.getRandomInt(0, killWords.size()));
    }

    /**
     * Same bold styling as getRandomBreed; only the lists differ.
     */
    public String getRandomWaterLand() {
        return "" + ChatColor.of(waterLandColors.get(Util.getRandomInt(0, waterLandColors.size())))
                + ChatColor.BOLD
                + waterLandWords.get(Util.getRandomInt(0, waterLandWords.size()));
    }

    public String getRandomBreed() {
        return "" + ChatColor.of(breedColors.get(Util.getRandomInt(0, breedColors.size())))
                + ChatColor.BOLD
                + breedWords.get(Util.getRandomInt(0, breedWords.size()));
    }

    /**
     * Plain colored word with no style codes, like getRandomScrape, getRandomArrow,
     * getRandomEnchant and getRandomBucketCatch.
     */
    public String getRandomFlick() {
        return "" + ChatColor.of(flickColors.get(Util.getRandomInt(0, flickColors.size())))
                + flickWords.get(Util.getRandomInt(0, flickWords.size()));
    }

    public String getRandomScrape() {
        return "" + ChatColor.of(scrapeColors.get(Util.getRandomInt(0, scrapeColors.size())))
                + scrapeWords.get(Util.getRandomInt(0, scrapeWords.size()));
    }

    /**
     * The color is drawn before the word, so each call makes two random picks in that order.
     */
    public String getRandomArrow(){
        return "" +
                ChatColor.of(arrowColors.get(Util.getRandomInt(0, arrowColors.size())))
                + arrowWords.get(Util.getRandomInt(0, arrowWords.size()));
    }

    /**
     * Relies on colorValidation having run for enchantColors to be non-empty.
     */
    public String getRandomEnchant(){
        return "" +             ChatColor.of(enchantColors.get(Util.getRandomInt(0, enchantColors.size())))
                + enchantWords.get(Util.getRandomInt(0, enchantWords.size()));
    }

    /**
     * Reads bucketCatchWords, which no default fills, so it must already have words in it.
     */
    public String getRandomBucketCatch(){
        return "" +
                ChatColor.of(bucketCatchColors.get(Util.getRandomInt(0, bucketCatchColors.size())))
                        + bucketCatchWords.get(Util.getRandomInt(0, bucketCatchWords.size()));
    }
}
