/*
 * Sets up a banner carousel from a list of BannerInfo and keeps a tag label in step with the page
 * shown. setupBanner sizes the banner from the screen width, then, for a non-empty list, registers
 * a click handler that opens the matching screen through Navigator, feeds the image URLs and names
 * to the banner and starts it, and registers a page listener that rewrites the tag's text and
 * color. Both listeners look up banners by position, so the image and title lists are built in the
 * same order as banners.
 */
package com.selrario.app.utils;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selrario.app.R;
import com.selrario.app.bean.BannerInfo;
import com.selrario.app.view.BannerImageLoader;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class BannerHelper {
  public static void setupBanner(final Context context, final List<BannerInfo> banners, Banner banner, final TextView bannerTag) {
    // Height is the width divided by 1.78, truncated: a 1080 px wide screen gives 606 px.
    int height = (int) (float) (ScreenUtils.getScreenWidth(context) / 1.78);
    // The banner must sit in a RelativeLayout; any other layout params make this cast throw.
    final RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) banner.getLayoutParams();
    params.height = height;
    banner.setLayoutParams(params);
    List<String> images = new ArrayList<>();
    List<String> title = new ArrayList<>();

    // With a null or empty list only the height is applied: no listeners are set and the banner is
    // never started.
    if (banners != null && banners.size() > 0) {
      banner.setOnBannerListener(new OnBannerListener() {
        @Override
        public void OnBannerClick(int position) {
          BannerInfo bannerInfo = banners.get(position);
          // Types 1 to 5 open a specific detail screen, passing bannerValue to Navigator; 6 to 8
          // all open a web page titled with the banner name and its share flag. An unknown type
          // does nothing.
          switch (bannerInfo.getBannerType()) {
            case "1":
              Navigator.openNewsDetail(context, bannerInfo.getBannerValue());
              break;
            case "2":
              Navigator.openVodDetail(context, bannerInfo.getBannerValue());
              break;
            case "3":
              Navigator.openLiveRecordDetail(context, bannerInfo.getBannerValue());
              break;
            case "4":
              Navigator.openClassDetail(context, bannerInfo.getBannerValue(), false);
              break;
            case "5":
              Navigator.openFamous(context, bannerInfo.getBannerValue());
              break;
            case "6":
            case "7":
            case "8":
              Navigator.openWeb(context, bannerInfo.getBannerName(), bannerInfo.getIsShare(), bannerInfo.getBannerValue(), false);
              break;
          }
        }
      });

      for (int i = 0; i < banners.size(); i++) {
        images.add(banners.get(i).getBannerImg());
        title.add(banners.get(i).getBannerName());
      }

      banner.setBannerStyle(5)
              .setImageLoader(new BannerImageLoader())
              .setImages(images)
              .setBannerTitles(title)
              .start();

      banner.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
          super.onPageSelected(position);
          BannerInfo bannerInfo = banners.get(position);
          // An unknown type leaves the tag with its previous text and color.
          switch (bannerInfo.getBannerType()) {
            case "1":
              bannerTag.setText(context.getString(R.string.search_tab1));
              bannerTag.setBackgroundColor(ContextCompat.getColor(context, R.color.c40796d));
              break;
            case "2":
              bannerTag.setText(context.getString(R.string.search_tab2));
              bannerTag.setBackgroundColor(ContextCompat.getColor(context, R.color.c58b61));
              break;
            case "3":
              bannerTag.setText(context.getString(R.string.search_tab3));
              bannerTag.setBackgroundColor(ContextCompat.getColor(context, R.color.c6cafb0));
              break;
            case "4":
              bannerTag.setText(context.getString(R.string.search_tab4));
              bannerTag.setBackgroundColor(ContextCompat.getColor(context, R.color.c8b48e));
              break;
            case "5":
              bannerTag.setText(context.getString(R.string.search_tab5));
              bannerTag.setBackgroundColor(ContextCompat.getColor(context, R.color.bf9745));
              break;
            case "6":
              bannerTag.setText(context.getString(R.string.active));
              bannerTag.setBackgroundColor(ContextCompat.getColor(context, R.color.c8d9b53));
              break;
            case "7":
              bannerTag.setText(context.getString(R.string.spread));
              bannerTag.setBackgroundColor(ContextCompat.getColor(context, R.color.c6c89aa));
              break;
            case "8":
              bannerTag.setText(context.getString(R.string.ads));
              bannerTag.setBackgroundColor(ContextCompat.getColor(context, R.color.c66a67c));
              break;
          }
        }
      });
    }
  }
}
