/*
 * Holds one signed-in account's login data and loaded user profile, and derives from them what
 * screens need: shop lists, permission flags, currency and country fallbacks, store-site links,
 * display language and the home-screen feature layout. Most getters walk from userInfo to its
 * seller and current shop, and return a fixed default when any link is null. Shop and site queries
 * instead read the enabled marketplaces from UserAccountManager.INSTANCE. The feature lists live
 * on userInfo: setFeatures loads them from default SharedPreferences and SettingProvider, or from
 * FeatureManager in permission mode, and userCustomActionSave writes them back.
 */
package com.garrotec.app.module.usercenter.userinfo.exchange.account.bean;

import app.auth.PackageState;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.preference.PreferenceManager;

import com.garrotec.app.GarrotecApplication;
import com.garrotec.app.base.INoProguard;
import com.garrotec.app.module.usercenter.bean.Shop;
import com.garrotec.app.module.usercenter.bean.SiteAccount;
import com.garrotec.app.module.usercenter.bean.UserInfo;
import com.garrotec.app.module.usercenter.bean.UserToken;
import com.garrotec.app.util.settings.SettingProvider;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;

import app.marketplace.MarketplaceUtils;

import app.home.FeatureManager;

import app.marketplace2.Marketplace;

/**
 * Callers read and write the public fields directly. Every constructor fills userTokens with an
 * empty list and inAppOrder starts as an empty map, so neither is null after construction.
 */
public class AccountBean implements INoProguard {
    /**
     * userName：使用邮箱登录时，存邮箱；使用手机号登录，存手机号
     */
    public String userName;
    public String token;
    /**
     * Wall-clock milliseconds taken when the object is built; each constructor sets it, so it
     * records creation time, not login time.
     */
    public long createTime;

    /**
     * Starts at -1, the same marker getUserId returns when no profile is loaded.
     */
    public int hostUserId = -1;
    /**
     * Every constructor copies userName into this field, so both start with the same value.
     */
    public String currentUserName;
    public UserToken currentUserToken;
    public ArrayList<UserToken> userTokens;
    public boolean isCurrent;
    public String displayLanguage = "";
    public UserInfo userInfo;
    /**
     * Shop whose marketplace id the single-argument link builders look up; it stays 0 unless the
     * five-argument constructor supplies it.
     */
    public int localShopId = 0;
    /**
     * Backup slot for localShopId, filled by assignShop and read back by recoverShop.
     */
    public int singleShopId = 0;

    public HashMap<String, String> inAppOrder = new HashMap<>();

    /**
     * Leaves displayLanguage empty and localShopId at 0, so getLanguageName later falls back to
     * zh_cn.
     */
    public AccountBean(String userName, String token, boolean isCurrent) {
        this.userName = userName;
        this.currentUserName = userName;
        this.token = token;
        this.isCurrent = isCurrent;
        this.createTime = System.currentTimeMillis();
        this.userTokens = new ArrayList<>();
    }

    /**
     * Same as the two-argument form, plus a display language. An empty or null value is replaced
     * with zh_cn the first time getLanguageName runs.
     */
    public AccountBean(String userName, String token, String displayLanguage, boolean isCurrent) {
        this.userName = userName;
        this.currentUserName = userName;
        this.token = token;
        this.isCurrent = isCurrent;
        this.displayLanguage = displayLanguage;
        this.createTime = System.currentTimeMillis();
        this.userTokens = new ArrayList<>();
    }

    /**
     * Only this constructor sets localShopId, which the link builders use to find a marketplace
     * id.
     */
    public AccountBean(String userName, String token, String displayLanguage, int localShopId, boolean isCurrent) {
        this.userName = userName;
        this.currentUserName = userName;
        this.token = token;
        this.isCurrent = isCurrent;
        this.displayLanguage = displayLanguage;
        this.localShopId = localShopId;
        this.createTime = System.currentTimeMillis();
        this.userTokens = new ArrayList<>();
    }


    /**
     * Returns -1 when no profile is loaded. The result is the first part of the preference keys
     * that saveFeatures and setFeatures build, so it must match between saving and loading.
     */
    public int getUserId() {
        if (userInfo == null) {
            return -1;
        }
        return userInfo.getId();
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * A missing profile counts as not empty, which is the opposite of the multi-site check below.
     */
    public boolean isEmptyShop() {
        if (userInfo == null) return false;
        return userInfo.isEmptyShop();
    }
    /**
     * Returns false at the first shop, in any enabled marketplace, that can be switched to. It
     * returns true when there are no marketplaces or none of their shops qualify; for example, two
     * sites whose shops all report false give true.
     */
    public boolean isMultiEmptyShop() {

        ArrayList<SiteAccount> sites = UserAccountManager.INSTANCE.getEnableMarketplaces();
        if(sites==null || sites.isEmpty()){
            return true;
        }else{
            for (int i =0;i<sites.size();i++){
                for (int j =0;j<sites.get(i).getShops().size();j++){
                    if(sites.get(i).getShops().get(j).isShopCanSwitch()){
                        return false;
                    }
                }

            }
            return true;
        }

    }
    /**
     * Looks the shop up in this profile by the localShopId of whichever account UserAccountManager
     * reports as current, not by this object's own field.
     */
    public Shop getLocalShop() {
        if (userInfo == null) return null;
        return userInfo.getShopById(UserAccountManager.INSTANCE.findCurrentAccount().localShopId);
    }
    /**
     * Current shop from the profile. When a link builder gets null here, the chained
     * getAmazonSiteInfo call throws, and that builder's catch returns the site home page.
     */
    public Shop getShop() {
        if (userInfo == null) return null;
        return userInfo.getCurrentShop();
    }

    /**
     * Saves localShopId so that recoverShop can restore it after the field is changed for a while.
     */
    public void assignShop(){
        singleShopId = localShopId;
    }

    /**
     * Restores the saved id. If assignShop was never called, this sets localShopId to 0.
     */
    public void recoverShop(){
        localShopId = singleShopId;
    }

    /**
     * Flattens the shops of every enabled marketplace, in marketplace order, into a new list. An
     * absent or empty marketplace list gives an empty list, never null.
     */
    public ArrayList<Shop> getShops(){
        ArrayList<Shop> shops = new ArrayList<>();
        if (UserAccountManager.INSTANCE.getEnableMarketplaces()==null)return shops;
        ArrayList<SiteAccount> sellerAccounts = UserAccountManager.INSTANCE.getEnableMarketplaces();
        if(sellerAccounts==null||sellerAccounts.size()==0) return shops;
        for (SiteAccount seller: sellerAccounts
        ) {
            shops.addAll(seller.getShops());
        }
        return shops;
    }

    /**
     * Same walk as getShops but collects ids. Duplicates across marketplaces are kept.
     */
    public ArrayList<Integer> getShopIds(){
        ArrayList<Integer> shopIds = new ArrayList<>();
        if (UserAccountManager.INSTANCE.getEnableMarketplaces()==null)return shopIds;
        ArrayList<SiteAccount> sellerAccounts = UserAccountManager.INSTANCE.getEnableMarketplaces();
        if(sellerAccounts==null||sellerAccounts.size()==0) return shopIds;
        for (SiteAccount seller: sellerAccounts
        ) {
            shopIds.addAll(seller.getShopIds());
        }
        return shopIds;
    }

    /**
     * 获取广告分析权限
     */
    public boolean getAdAnalysisPermission() {
        // No profile denies, but a profile without a current shop grants; otherwise the shop's own
        // adApiCheck decides.
        if (userInfo == null) return false;
        Shop shop = userInfo.getCurrentShop();
        if (shop == null) {
            return true;
        }
        return shop.adApiCheck();
    }

    /**
     * Grants as soon as any shop in any enabled marketplace passes adApiCheckInSiteAccount. No
     * marketplaces means no permission.
     */
    public boolean getAdAnalysisPermissionInSiteAccount() {
        ArrayList<SiteAccount> sites = UserAccountManager.INSTANCE.getEnableMarketplaces();
        if(sites == null || sites.isEmpty()){
            return false;
        }
        for (int i=0; i<sites.size();i++){
            for (int j=0;j<sites.get(i).getShops().size();j++){
                if(sites.get(i).getShops().get(j).adApiCheckInSiteAccount()){
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Both flags come from the enabled-marketplace shop whose id matches. If the id appears more
     * than once, the last match overwrites earlier ones. No match leaves both false, so the result
     * is false.
     */
    public boolean getAdAnalysisPermissionInSiteAccount(int currentShopId) {

        ArrayList<SiteAccount> sites = UserAccountManager.INSTANCE.getEnableMarketplaces();
        boolean isAdApiCodeOK = false;
        boolean isSponsoredOK = false;
        if(sites != null && !sites.isEmpty()){
            for (int i=0; i<sites.size();i++){
                for (int j=0;j<sites.get(i).getShops().size();j++){
                    if(sites.get(i).getShops().get(j).getId() == currentShopId){
                        isAdApiCodeOK = sites.get(i).getShops().get(j).adApiCheckInSiteAccount();
                        isSponsoredOK = sites.get(i).getShops().get(j).isSponsoredAuth();
                    }
                }
            }
        }
        return isAdApiCodeOK && isSponsoredOK;
    }

    /**
     * Unlike the no-argument form, an unknown shop id denies instead of granting.
     */
    public boolean getAdAnalysisPermission(int currentShopId) {

        if (userInfo == null) return false;

        Shop shop = userInfo.getShopById(currentShopId);
        if(shop==null){
            return false;
        }
        return shop.adApiCheck();
    }

    /**
     * True only when both hold: the package state is free or trial for the review product, and the
     * current shop reports its limit. Without a profile or current shop it returns false.
     */
    public boolean isLimitAndReviewFree(){
        if (userInfo == null) return false;
        if (userInfo.getCurrentShop() == null) return false;

        return PackageState.INSTANCE.isFreeOrTrialReview()
                &&userInfo.getCurrentShop().isShopLimit();
    }

    /**
     * Same pattern as above, using the business package state and the shop's SKU limit.
     */
    public boolean isSKULimitAndBusinessFree(){
        if (userInfo == null) return false;
        if (userInfo.getCurrentShop() == null) return false;

        return PackageState.INSTANCE.isFreeOrTrialBusiness()
                && userInfo.getCurrentShop().isShopSKULimit();
    }

    /**
     * Same pattern again, with the business package state and the shop's order limit.
     */
    public boolean isOrderLimitAndBusinessFree(){
        if (userInfo == null) return false;
        if (userInfo.getCurrentShop() == null) return false;

        return PackageState.INSTANCE.isFreeOrTrialBusiness()
                && userInfo.getCurrentShop().isShopOrderLimit();
    }

    /**
     * Any missing link (profile, seller or current shop) gives "$". The seller must be present
     * even though the symbol itself comes from the current shop's site info.
     */
    public String getCurrencySymbol() {
        if (userInfo == null) {
            return "$";
        }
        if (userInfo.getSeller() == null) {
            return "$";
        }
        if (userInfo.getCurrentShop() == null) {
            return "$";
        }
        return userInfo.getCurrentShop().getAmazonSiteInfo().getCurrencySymbolValue();
    }

    /**
     * Falls back to "cn" when there is no profile or its domain is null or empty.
     */
    public String getDomain() {
        if(this.userInfo==null){
            return "cn";
        }
        if(TextUtils.isEmpty(userInfo.getDomain())){
            return "cn";
        }
        return userInfo.getDomain();
    }

    /**
     * Returns the current shop site's country code, or "US" when the profile, seller or current
     * shop is missing.
     */
    public String getReason(){
        if (userInfo == null) {
            return "US";
        }
        if (userInfo.getSeller() == null) {
            return "US";
        }
        if (userInfo.getCurrentShop() == null) {
            return "US";
        }
        return userInfo.getCurrentShop().getAmazonSiteInfo().getCountryCode();
    }

    /**
     * Sums getDefaultShopCount over all seller accounts and reports more than one. Two accounts
     * with one each give 2, which is true; a single account with one gives false.
     */
    public boolean isMultiSites(){
        if (userInfo == null){
            return false;
        }
        ArrayList<SiteAccount> sellerAccounts = userInfo.getSellerAccounts();
        if(sellerAccounts.isEmpty()){
            return false;
        }
        int count = 0;
        for ( SiteAccount seller : sellerAccounts) {
            count += seller.getDefaultShopCount();
        }
        return count>1;
    }

    /**
     * Each permission getter below follows one rule: a flag value of exactly 1 grants, and any
     * other value or missing link denies.
     */
    public boolean getDefaultPermission() {
        if (userInfo == null) {
            return false;
        }
        if (userInfo.getSeller() == null) {
            return false;
        }
        if (userInfo.getSeller().getUserPermission() == null) {
            return false;
        }
        return userInfo.getSeller().getUserPermission().getDefault() == 1;
    }

    /**
     * Returns true unconditionally; the profile is not consulted.
     */
    @Deprecated
    public boolean getRankPageViewPermission() {
        return true;
    }

    public boolean getAtoZPermission() {
        if (userInfo == null) {
            return false;
        }
        if (userInfo.getSeller() == null) {
            return false;
        }
        if (userInfo.getSeller().getUserPermission() == null) {
            return false;
        }
        return userInfo.getSeller().getUserPermission().getA2z() == 1;
    }

    @Deprecated
    public boolean getFeedBackPermission() {
        if (userInfo == null) {
            return false;
        }
        if (userInfo.getSeller() == null) {
            return false;
        }
        if (userInfo.getSeller().getUserPermission() == null) {
            return false;
        }
        return userInfo.getSeller().getUserPermission().getFeedback() == 1;
    }

    public boolean getBuyerMsgPermission() {

        if (userInfo == null) {
            return false;
        }
        if (userInfo.getSeller() == null) {
            return false;
        }
        if (userInfo.getSeller().getUserPermission() == null) {
            return false;
        }
        return userInfo.getSeller().getUserPermission().getMessages() == 1;
    }

    /**
     * Empty string when the profile, seller or current shop is missing. The seller is required
     * even though the id is read from the shop.
     */
    public String getMarketPlaceId(){
        String marketPlaceId;
        if (userInfo == null || userInfo.getSeller() == null || userInfo.getCurrentShop()==null) {
            marketPlaceId = "";
        }else{
            marketPlaceId = userInfo.getCurrentShop().getMarketplaceId();
        }
        return marketPlaceId;
    }

    /**
     * Empty string, never null, when the profile or seller is missing; otherwise whatever the
     * seller returns.
     */
    public String getSellerId(){

        if (userInfo == null || userInfo.getSeller() == null) {
            return "";
        }else{
            return userInfo.getSeller().getSellerId();
        }
    }


    /**
     * The marketplace id comes from this object's localShopId. When it is empty, the host is taken
     * from the current shop's site domain with https added. Otherwise getAmazonDomainUrl's result
     * is used as the whole scheme-and-host prefix. Any exception gives the site home page.
     */
    public String getAmazonUrl(String asin) {
        String marketPlaceId = UserAccountManager.INSTANCE.getMarketplaceIdByShopId(localShopId);
        String url = "";


        try {
            if(TextUtils.isEmpty(marketPlaceId)){
                url =  "https://" + getShop().getAmazonSiteInfo().getDomain() + "/dp/" + asin;
            }else{
                url = MarketplaceUtils.getAmazonDomainUrl(marketPlaceId)+"/dp/"+asin;
            }
        } catch (Exception e) {
            url = "https://www.amazon.com";
        }
        return url;
    }

    /**
     * Uses the given marketplace id instead of localShopId and appends th=1 and a language tag.
     * The tag is computed from the same id, which is empty in the first branch.
     */
    public String getAmazonUrl(String asin, String marketplaceId) {
        String url;

        try {
            if(TextUtils.isEmpty(marketplaceId)){
                url = "https://" + getShop().getAmazonSiteInfo().getDomain() + "/dp/"
                        + asin + "?th=1&language=" + Marketplace.Companion.getLocaleTag(marketplaceId);
            }else{
                url = MarketplaceUtils.getAmazonDomainUrl(marketplaceId)
                        +"/dp/"+asin+"?th=1&language="+Marketplace.Companion.getLocaleTag(marketplaceId);
            }
        } catch (Exception e) {
            url = "https://www.amazon.com";
        }
        return url;
    }

    /**
     * An empty pageIndex or "1" uses the auto-load ref with no page number. Any other value is put
     * into both the ref and pageno; for example, "3" gives ref=aod_page_3 and &pageno=3.
     */
    public String getAmazonOffersUrl(String asin, String marketPlaceId, String pageIndex) {
        String url;

        try {
            if(TextUtils.isEmpty(marketPlaceId)){
                if (TextUtils.isEmpty(pageIndex) || "1".equals(pageIndex)) {
                    url = "https://" + getShop().getAmazonSiteInfo().getDomain()
                            + "/gp/product/ajax/ref=auto_load_aod?"
                            + "asin=" + asin
                            + "&pc=dp"
                            + "&experienceId=aodAjaxMain"
                            + "&filters=%7B%22all%22%3Atrue%7D";
                }else{
                    url = "https://" + getShop().getAmazonSiteInfo().getDomain()
                            + "/gp/product/ajax/ref=aod_page_" + pageIndex + "?"
                            + "asin=" + asin
                            + "&pc=dp"
                            + "&experienceId=aodAjaxMain"
                            + "&filters=%7B%22all%22%3Atrue%7D"
                            + "&pageno=" + pageIndex;
                }
            }else{
                if (TextUtils.isEmpty(pageIndex) || "1".equals(pageIndex)) {
                    url = MarketplaceUtils.getAmazonDomainUrl(marketPlaceId)
                            + "/gp/product/ajax/ref=auto_load_aod?"
                            + "asin=" + asin
                            + "&pc=dp"
                            + "&experienceId=aodAjaxMain"
                            + "&filters=%7B%22all%22%3Atrue%7D";
                } else {
                    url = MarketplaceUtils.getAmazonDomainUrl(marketPlaceId)
                            + "/gp/product/ajax/ref=aod_page_" + pageIndex + "?"
                            + "asin=" + asin
                            + "&pc=dp"
                            + "&experienceId=aodAjaxMain"
                            + "&filters=%7B%22all%22%3Atrue%7D"
                            + "&pageno=" + pageIndex;

                }
            }
        } catch (Exception e) {
            url = "https://www.amazon.com";
        }
        return url ;
    }

    /**
     * isNew must not be null: it is unboxed before the try, so a null throws to the caller instead
     * of falling back. The two branches differ only in the filters parameter.
     */
    public String getAmazonNewOffersUrl(String asin, String marketPlaceId, Boolean isNew) {
        String url;
        boolean isNewValue = isNew;

        try {
            if(isNewValue){
                if(TextUtils.isEmpty(marketPlaceId)){
                    url = "https://" + getShop().getAmazonSiteInfo().getDomain()
                            + "/gp/product/ajax/ref=auto_load_aod?"
                            + "asin=" + asin
                            + "&pc=dp"
                            + "&experienceId=aodAjaxMain"
                            + "&filters=%7B%22all%22%3Atrue%2C%22new%22%3Atrue%7D";
                }else{
                    url = MarketplaceUtils.getAmazonDomainUrl(marketPlaceId)
                            + "/gp/product/ajax/ref=auto_load_aod?"
                            + "asin=" + asin
                            + "&pc=dp"
                            + "&experienceId=aodAjaxMain"
                            + "&filters=%7B%22all%22%3Atrue%2C%22new%22%3Atrue%7D";
                }
            }else{
                if(TextUtils.isEmpty(marketPlaceId)){
                    url = "https://" + getShop().getAmazonSiteInfo().getDomain()
                            + "/gp/product/ajax/ref=auto_load_aod?"
                            + "asin=" + asin
                            + "&pc=dp"
                            + "&experienceId=aodAjaxMain"
                            + "&filters=%7B%22all%22%3Atrue%2C%22usedLikeNew%22%3Atrue"
                            + "%2C%22usedVeryGood%22%3Atrue"
                            + "%2C%22usedGood%22%3Atrue"
                            + "%2C%22usedAcceptable%22%3Atrue"
                            + "%7D";
                }else{
                    url = MarketplaceUtils.getAmazonDomainUrl(marketPlaceId)
                            + "/gp/product/ajax/ref=auto_load_aod?"
                            + "asin=" + asin
                            + "&pc=dp"
                            + "&experienceId=aodAjaxMain"
                            + "&filters=%7B%22all%22%3Atrue%2C%22usedLikeNew%22%3Atrue"
                            + "%2C%22usedVeryGood%22%3Atrue"
                            + "%2C%22usedGood%22%3Atrue"
                            + "%2C%22usedAcceptable%22%3Atrue"
                            + "%7D";
                }
            }
        } catch (Exception e) {
            url = "https://www.amazon.com";
        }
        return url;
    }



    /**
     * Questions page for the marketplace of localShopId, with the same empty-id and exception
     * fallbacks as getAmazonUrl.
     */
    public String getAmazonQAUrl(String asin) {
        String marketplaceId = UserAccountManager.INSTANCE.getMarketplaceIdByShopId(localShopId);
        String url;

        try {
            if(TextUtils.isEmpty(marketplaceId)){
                url = "https://" + getShop().getAmazonSiteInfo().getDomain()
                        + "/ask/questions/"
                        + asin
                        + "/ref=ask_ql_ql_al_hza";
            }else {
                url = MarketplaceUtils.getAmazonDomainUrl(marketplaceId)
                        + "/ask/questions/"
                        + asin
                        + "/ref=ask_ql_ql_al_hza";
            }
        } catch (Exception e) {
            url = "https://www.amazon.com";
        }
        return url;
    }

    /**
     * Looks up the marketplace for the given shop. If that lookup is empty, the host still comes
     * from the current shop, not from shopId.
     */
    public String getAmazonQAUrl(String asin,int shopId) {
        String marketplaceId = UserAccountManager.INSTANCE.getMarketplaceIdByShopId(shopId);
        String url;

        try {
            if(TextUtils.isEmpty(marketplaceId)){
                url = "https://" + getShop().getAmazonSiteInfo().getDomain()
                        + "/ask/questions/"
                        + asin
                        + "/ref=ask_ql_ql_al_hza";
            }else {
                url = MarketplaceUtils.getAmazonDomainUrl(marketplaceId)
                        + "/ask/questions/"
                        + asin
                        + "/ref=ask_ql_ql_al_hza";
            }
        } catch (Exception e) {
            url = "https://www.amazon.com";
        }
        return url;
    }

    /**
     * Review list for the ASIN, sorted by most recent, starting at page 1. An empty marketplace id
     * falls back to the current shop's domain.
     */
    public String getAmazonReviewUrl(String asin, String marketplaceId) {
        String url;

        try {
            if(TextUtils.isEmpty(marketplaceId)){
                url = "https://" + getShop().getAmazonSiteInfo().getDomain()
                        + "/product-reviews/"
                        + asin
                        + "/ref=cm_cr_arp_d_viewopt_srt"
                        + "?ie=UTF8&reviewerType=all_reviews&sortBy=recent&pageNumber=1";
            }else {
                url = MarketplaceUtils.getAmazonDomainUrl(marketplaceId)
                        + "/product-reviews/"
                        + asin
                        + "/ref=cm_cr_arp_d_viewopt_srt"
                        + "?ie=UTF8&reviewerType=all_reviews&sortBy=recent&pageNumber=1";
            }
        } catch (Exception e) {
            url = "https://www.amazon.com";
        }
        return url;
    }

    /**
     * Link to one review, with the ASIN added as a query parameter. Host selection matches the
     * other builders.
     */
    public String getReviewUrl(String reviewId, String asin,String marketplaceId) {
        String url;

        try {
            if(TextUtils.isEmpty(marketplaceId)){
                url = "https://" + getShop().getAmazonSiteInfo().getDomain()
                        + "/gp/customer-reviews/"
                        + reviewId
                        + "/ref=cm_cr_arp_d_rvw_ttl"
                        + "?ie=UTF8&ASIN="
                        + asin;
            }else {
                url = MarketplaceUtils.getAmazonDomainUrl(marketplaceId)
                        + "/gp/customer-reviews/"
                        + reviewId
                        + "/ref=cm_cr_arp_d_rvw_ttl"
                        + "?ie=UTF8&ASIN="
                        + asin;
            }
        } catch (Exception e) {
            url = "https://www.amazon.com";
        }
        return url;
    }

    /**
     * Seller storefront link. sellerIds is appended as given, without encoding, on the marketplace
     * of localShopId.
     */
    public String getCompetitorAmazonUrl(String sellerIds) {
        String marketplaceId = UserAccountManager.INSTANCE.getMarketplaceIdByShopId(localShopId);
        String url;

        try {
            if(TextUtils.isEmpty(marketplaceId)){
                url = "https://" + getShop().getAmazonSiteInfo().getDomain()
                        + "/sp?_encoding=UTF8&seller="
                        + sellerIds;
            }else {
                url = MarketplaceUtils.getAmazonDomainUrl(marketplaceId)
                        + "/sp?_encoding=UTF8&seller="
                        + sellerIds;
            }
        } catch (Exception e) {
            url = "https://www.amazon.com";
        }
        return url;
    }




    /**
     * Skips the marketplace lookup and always uses the current shop's domain. This is the only
     * builder that prints the stack trace before falling back.
     */
    public String getCpUrl(String asin) {
        String url = "https://";
        try {
            url = url + getShop().getAmazonSiteInfo().getDomain()
                    + "/gp/offer-listingcp/" + asin;
        } catch (Exception e) {
            url = "https://www.amazon.com";
            e.printStackTrace();

        }
        return url;
    }

    /**
     * A stored local_language preference wins. Otherwise displayLanguage is returned, and an empty
     * value is first overwritten with zh_cn on this object.
     */
    public String getLanguageName() {
        if (TextUtils.isEmpty(displayLanguage)) {
            displayLanguage = "zh_cn";
        }
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(GarrotecApplication.getInstance().getAppContext());
        return preferences.getString("local_language", displayLanguage);
    }


    /**
     * Same as above but reads the default preferences of the given context, for callers that have
     * one.
     */
    public String getLanguageName(Context context) {
        if (TextUtils.isEmpty(displayLanguage)) {
            displayLanguage = "zh_cn";
        }
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        return preferences.getString("local_language", displayLanguage);
    }
    /**
     * False without a profile; otherwise the profile's flag decides.
     */
    public boolean isShowAdMissionByBusiness(){
        if (userInfo == null) {
            return false;
        }
        return userInfo.isAdNewMissionByBusiness();

    }

    /**
     * Appends the key to the shown home features only when it is in neither the shown nor the
     * hidden list. This keeps the saved order and never re-shows a module the user hid. If either
     * list is null, nothing is added.
     */
    private void addNewFeatures(String key) {
        if (userInfo == null || key == null) return;
        ArrayList<String> hasList = userInfo.getHomeFeatures();
        ArrayList<String> noList = userInfo.getHomeNoFeatures();

        if(hasList != null && noList != null) {
            if (!(hasList.contains(key) || noList.contains(key))) {
                hasList.add(key);
            }
        }

        userInfo.setHomeFeatures(hasList);
    }


    /**
     * Same rule as addNewFeatures, applied to the multi-shop shown and hidden lists.
     */
    private void addNewMultiFeatures(String key){
        if (userInfo == null || key == null) return;
        ArrayList<String> hasList = userInfo.getHomeMultiFeatures();
        ArrayList<String> noList = userInfo.getHomeMultiNoFeatures();
        if(hasList != null && noList != null) {
            if (!(hasList.contains(key) || noList.contains(key))) {
                hasList.add(key);
            }
        }

        userInfo.setHomeMultiFeatures(hasList);
    }
    /**
     * Does nothing in permission mode, where setFeatures takes the lists from FeatureManager
     * instead of preferences. userInfo must be loaded, because its id is read without a check.
     */
    public void saveFeatures() {
        if (FeatureManager.permissionMode){
            return;
        }
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(GarrotecApplication.getInstance().getAppContext());
        if (preferences == null) return;
        // The key is userId_profileId_custom_has_features. Since getUserId is the profile id, id
        // 42 gives "42_42_custom_has_features", which setFeatures rebuilds the same way.
        String sellerId = String.valueOf(userInfo.getId());
        if(FeatureManager.permissionMode){
            sellerId = userInfo.getSeller().getSellerId();
        }
        // Gson writes a null list as the text "null", which setFeatures treats the same as a
        // missing value.
        String jsonExValues = new Gson().toJson(userInfo.getHomeFeatures());
        preferences
                .edit()
                .putString(getUserId() + "_" + sellerId + "_" + "custom_has_features", jsonExValues)
                .apply();
    }

    /**
     * Mirror of saveFeatures for the hidden list, under the custom_no_features suffix.
     */
    public void saveNoFeatures() {
        if (FeatureManager.permissionMode){
            return;
        }
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(GarrotecApplication.getInstance().getAppContext());
        if (preferences == null) return;
        String sellerId = String.valueOf(userInfo.getId());
        if(FeatureManager.permissionMode){
            sellerId = userInfo.getSeller().getSellerId();
        }
        String jsonExValues = new Gson().toJson(userInfo.getHomeNoFeatures());
        preferences
                .edit()
                .putString(getUserId() + "_" + sellerId + "_" + "custom_no_features", jsonExValues)
                .apply();
    }

    /**
     * The multi-shop lists go through SettingProvider under fixed keys, not the user-scoped
     * preference keys. Nothing is saved when the profile or list is null.
     */
    public void saveMultiFeatures(){
        if(userInfo==null||userInfo.getHomeMultiFeatures()==null){
            return;
        }
        LinkedList<String> rankHas = new LinkedList<>(userInfo.getHomeMultiFeatures());
        SettingProvider.INSTANCE.saveStringItems(rankHas,"custom_multi_has_features");
    }
    /**
     * Mirror of saveMultiFeatures for the hidden multi-shop list.
     */
    public void saveMultiNoFeatures(){

        if(userInfo==null||userInfo.getHomeMultiNoFeatures()==null){
            return;
        }
        LinkedList<String> rankNo = new LinkedList<>(userInfo.getHomeMultiNoFeatures());

        SettingProvider.INSTANCE.saveStringItems(rankNo,"custom_multi_no_features");

    }

    /**
     * Saves all four lists, then marks the custom-feature setting as enabled. In permission mode
     * the first two saves return early, while the multi-shop lists are still written.
     */
    public void userCustomActionSave() {
        saveFeatures();
        saveNoFeatures();
        saveMultiFeatures();
        saveMultiNoFeatures();
        SettingProvider.INSTANCE.enableSetting("_custom_feature");
    }


    /**
     * Needs a non-null userInfo; setFeatures checks this before calling. A missing saved shown
     * list falls back to FeatureManager's permitted modules, and a missing hidden list becomes
     * empty.
     */
    private void setMultiFeaturesInternal(){
        SettingProvider provider = SettingProvider.INSTANCE;
        LinkedList<String> rankHasList = provider.getStringItems("custom_multi_has_features");
        ArrayList<String> hasList = new ArrayList<>();
        if(rankHasList!=null){
            hasList.addAll(rankHasList);
        }else{
            hasList = FeatureManager.INSTANCE.getPermittedModules();
        }
        userInfo.setHomeMultiFeatures(hasList);
        LinkedList<String> rankNoList = provider.getStringItems("custom_multi_no_features");
        ArrayList<String> noList = new ArrayList<>();
        if(rankNoList!=null){
            noList.addAll(rankNoList);
        }
        userInfo.setHomeMultiNoFeatures(noList);

        // In permission mode both lists are reconciled with the permitted modules. For example,
        // permitted [a,b,c], shown [c,x] and hidden [b] give shown [c,a] and hidden [b].
        if(FeatureManager.permissionMode){
            ArrayList<String> hasMulti = userInfo.getHomeMultiFeatures();
            if(hasMulti==null){
                hasMulti = new ArrayList<>();
            }
            ArrayList<String> noMulti = userInfo.getHomeMultiNoFeatures();
            if(noMulti==null){
                noMulti = new ArrayList<>();
            }
            ArrayList<String> rankList = FeatureManager.INSTANCE.getPermittedModules();

            ArrayList<String> innerHas = new ArrayList<>();
            // Keeps only permitted keys, in their saved order.
            for (String key:hasMulti){
                if(rankList.contains(key)){
                    innerHas.add(key);
                }
            }
            ArrayList<String> innerNo = new ArrayList<>();
            // A key already shown is dropped from the hidden list, so no key ends up in both
            // lists.
            for (String key:noMulti){
                if((rankList.contains(key))&&!innerHas.contains(key)){
                    innerNo.add(key);
                }
            }
            // Permitted keys that are in neither list are added to the end of the shown list.
            for(String key:rankList){
                if((!innerHas.contains(key))&&!innerNo.contains(key)){
                    innerHas.add(key);
                }
            }

            userInfo.setHomeMultiFeatures(innerHas);
            userInfo.setHomeMultiNoFeatures(innerNo);
        }

    }

    /**
     * Fills the profile's home feature lists, then always loads the multi-shop lists. In
     * permission mode they come straight from FeatureManager with nothing hidden. Otherwise the
     * saved JSON is read, and defaults are used when it is absent or unreadable.
     */
    public void setFeatures() {
        if (userInfo == null) return;

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(GarrotecApplication.getInstance().getAppContext());
        if (preferences == null) return;
        // Must produce the same key as saveFeatures: outside permission mode this is
        // userId_profileId_suffix. The seller id is only used when permission mode is on, and
        // preferences are not read then.
        String sellerId = String.valueOf(userInfo.getId());
        if(FeatureManager.permissionMode && userInfo.getSeller() != null){
            sellerId = userInfo.getSeller().getSellerId();
        }
        Gson gson = new Gson();
        if(FeatureManager.permissionMode){
            userInfo.setHomeFeatures(FeatureManager.INSTANCE.getEnabledModules());
            userInfo.setHomeNoFeatures(new ArrayList<String>());
        }else{
            String jsonHasExValues = preferences
                    .getString(getUserId()+"_"+sellerId + "_" + "custom_has_features", "");
            ArrayList<String> hasExValues = new ArrayList<>();
            // Empty text or the literal "null" that Gson writes for a null list means nothing is
            // saved, so the full module list is shown.
            if (TextUtils.isEmpty(jsonHasExValues) || TextUtils.equals(jsonHasExValues, "null")) {
                userInfo.setHomeFeatures(FeatureManager.INSTANCE.getModuleList());
            }else{
                try {
                    // A stored value that is not a JSON array fails the cast. That failure, like a
                    // parse error, is caught and replaced with the default module list.
                    JsonArray parent = (JsonArray) new JsonParser().parse(jsonHasExValues);
                    Iterator<JsonElement> it = parent.iterator();
                    while (it.hasNext()) {
                        JsonElement jsonElement = it.next();
                        hasExValues.add(gson.fromJson(jsonElement, String.class));
                    }
                    userInfo.setHomeFeatures(hasExValues);
                } catch (Exception e) {
                    userInfo.setHomeFeatures(FeatureManager.INSTANCE.getModuleList());
                }
            }


            String jsonNoExValues = preferences
                    .getString(getUserId()+"_"+sellerId + "_" + "custom_no_features", "");
            ArrayList<String> noExValues = new ArrayList<>();
            if (TextUtils.isEmpty(jsonNoExValues) || TextUtils.equals(jsonNoExValues, "null")) {
                // With nothing saved, the multi-shop modules start out hidden.
                userInfo.setHomeNoFeatures(FeatureManager.INSTANCE.getMultiShopModules());
            }else{
                try {
                    JsonArray parent1 = (JsonArray) new JsonParser().parse(jsonNoExValues);
                    Iterator<JsonElement> it1 = parent1.iterator();
                    while (it1.hasNext()) {
                        JsonElement jsonElement1 = it1.next();
                        noExValues.add(gson.fromJson(jsonElement1, String.class));
                    }
                    userInfo.setHomeNoFeatures(noExValues);
                } catch (Exception e) {
                    userInfo.setHomeNoFeatures(FeatureManager.INSTANCE.getMultiShopModules());
                }
            }
            //以下部分为了兼容性处理新模块。
            addNewFeatures("business-inventory");//商品状态
            // Each call adds to the end of the loaded shown list, so existing users keep their
            // order and see new modules last, unless they already hid them.
            addNewFeatures("day-sale");//销售日报
            addNewFeatures("multi-shop-summary");//多店铺综合
            addNewFeatures("ad-ai-plan");
       }
        // Runs in both modes, after the single-shop lists are set.
        setMultiFeaturesInternal();
    }

}
