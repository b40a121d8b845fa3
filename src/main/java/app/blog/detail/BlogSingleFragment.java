/*
 * Shows one blog post. onCreateView picks one of two layouts from the blog design setting and
 * caches its views. bindPost then fills those views from a post JSON object, one section at a
 * time: slider, date, author, category, HTML body, audio and video players, tags, comments, share
 * and related posts. Each section has its own try, so a missing or malformed key drops only that
 * section. The host must be a SingleActivity, because bindPost resets that activity's audio and
 * video player lists and adds every player it creates to them.
 */
package app.blog.detail;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.blog.adapter.ImageSliderAdapter;
import app.blog.adapter.ProductTagAdapter;
import store.client.app.main.adapter.ArchiveAdapter;
import app.blog.model.ProductTag;
import store.client.app.main.model.RelatedProduct;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.ExoPlayer;
import com.smarteist.autoimageslider.SliderView;
import com.sytelor.app.soorin.activity.SingleActivity;
import com.sytelor.app.soorin.utils.AppPreferences;
import com.sytelor.app.soorin.utils.AudioRowPlayer;
import com.sytelor.app.soorin.utils.HtmlImageGetter;
import com.sytelor.app.soorin.utils.PlayerFactory;
import com.sytelor.app.soorin.utils.TextWrapper;

import ir.hadana.sr.android.R;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringEscapeUtils;
import org.json.JSONArray;
import org.json.JSONObject;

public class BlogSingleFragment extends androidx.fragment.app.Fragment {

    /**
     * Set in onCreateView and read by bindPost and onActivityCreated, so both of those depend on
     * onCreateView having run first.
     */
    AppPreferences settings;
    SliderView imageSlider;
    /**
     * This and sideRelatedText2 are tinted with the primary color in onActivityCreated.
     */
    View sideRelatedText;
    View sideRelatedText2;
    TextView dateText;
    TextView categoryText;
    TextView titleText;
    TextView contentText;
    CardView shareCard;
    CardView authorCard;
    CardView commentCard;
    TextView authorNameText;
    /**
     * Player that onActivityResult resumes after fullscreen playback; while it is null, returning
     * results change nothing.
     */
    ExoPlayer player = null;
    LinearLayout audioVideoLayout;
    LinearLayout relatedLayout;
    RecyclerView relatedRecycler;
    RecyclerView tagRecycler;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        settings = AppPreferences.getInstance(getActivity());
        View rooView;
        // The value "style_two", in any case, selects the second layout and every other value uses
        // the default. Both layouts need every id looked up below: a missing view is null, and the
        // bindPost section that uses it fails inside its try.
        if (settings.getDesignBlog().equalsIgnoreCase("style_two")) {
            rooView = inflater.inflate(R.layout.blog_single_fragment_second, container, false);
        } else {
            rooView = inflater.inflate(R.layout.blog_single_fragment, container, false);
        }
        sideRelatedText = rooView.findViewById(R.id.view_side_related_text);
        sideRelatedText2 = rooView.findViewById(R.id.view_side_related_text2);
        imageSlider = rooView.findViewById(R.id.slider);
        dateText = rooView.findViewById(R.id.date_tv);
        categoryText = rooView.findViewById(R.id.category_tv);
        titleText = rooView.findViewById(R.id.blog_title_tv);
        contentText = rooView.findViewById(R.id.html_text);
        commentCard = rooView.findViewById(R.id.comment_card);
        relatedLayout = rooView.findViewById(R.id.relatedLL);
        relatedRecycler = rooView.findViewById(R.id.related_recycler);
        tagRecycler = rooView.findViewById(R.id.tag_recycler);
        shareCard = rooView.findViewById(R.id.card_share);
        authorCard = rooView.findViewById(R.id.author_card);
        audioVideoLayout = rooView.findViewById(R.id.audioVideoLL);
        authorNameText = rooView.findViewById(R.id.author_name_tv);

        return rooView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 12 is handled, the code FullscreenVideoListener starts the fullscreen
        // activity with; other results and null data are ignored.
        if (requestCode == 12 && data != null) {

            Bundle bundle = data.getExtras();
            if (bundle != null) {

                try {


                    if (player != null) {

                        // Bundle.getLong returns 0 when "seek" is absent, so a result without it
                        // rewinds to the start, and a missing "isPlaying" leaves the player
                        // paused.
                        long time = bundle.getLong("seek");

                        player.seekTo(time);

                        boolean isPlay = bundle.getBoolean("isPlaying");

                        player.setPlayWhenReady(isPlay);

                    }

                } catch (Exception io) {

                }

            }

        }

    }

    /**
     * If getActivity() is not a SingleActivity, the casts below throw, the outer catch ends the
     * call and nothing is bound.
     */
    public void bindPost(JSONObject jsonObject) {

        try {

            ((SingleActivity) getActivity()).audioPlayers = new ArrayList<>();
            ((SingleActivity) getActivity()).videoPlayers = new ArrayList<>();

            // After the list resets above, the host's lists hold only players created by this
            // call. A missing "id" or "title" ends the whole bind through the outer catch.
            final String itemId = jsonObject.get("id").toString();
            String itemTitle = jsonObject.get("title").toString();
            titleText.setText(itemTitle);
            String blogType = jsonObject.get("post_type").toString();

            /*
             * set image slider
             */
            try {

                final String image = jsonObject.get("image").toString();

                // An image value of "false", in any case, or an empty string takes the placeholder
                // branch below.
                if (!image.equalsIgnoreCase("false") && !image.equalsIgnoreCase("")) {

                    final List<String> contentGallery = new ArrayList<>();
                    // The main image is kept at index 0 and gallery URLs follow it, so the slider
                    // shows the main image first even when "content_gallery" is missing.
                    contentGallery.add(image);

                    JSONArray contentGalleryArr = new JSONArray();

                    // a missing gallery still shows the main image
                    try {
                        contentGalleryArr = jsonObject.getJSONArray("content_gallery");
                        for (int gi = 0; gi < contentGalleryArr.length(); gi++) {

                            try {
                                // Empty gallery entries are skipped, and an entry that throws is
                                // dropped alone while the loop continues.
                                if (contentGalleryArr.get(gi).toString().length() > 0) {

                                    contentGallery.add(contentGalleryArr.get(gi).toString());
                                }

                            } catch (Exception e) {
                            }

                        }
                    } catch (Exception e) {
                    }

                    JSONArray galleryJson = new JSONArray();

                    // The loop starts at 1, so galleryJson holds only the extra gallery images.
                    // For example, a main image plus two gallery URLs gives a list of 3 and two
                    // {"url": ...} objects.
                    for (int mi = 1; mi < contentGallery.size(); mi++) {

                        JSONObject obj = new JSONObject();
                        obj.put("url", contentGallery.get(mi));
                        galleryJson.put(obj);

                    }


                    ImageSliderAdapter adapter = new ImageSliderAdapter(getActivity(), contentGallery, galleryJson, image);

                    imageSlider.setSliderAdapter(adapter);
                    DisplayMetrics metrics = getResources().getDisplayMetrics();
                    int screenWidth = metrics.widthPixels;
                    // The slider height is half the screen width plus 100 px; a 1080 px wide
                    // screen gives 540 + 100 = 640 px.
                    float sliderHeight = screenWidth / 2f;
                    imageSlider.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (int) sliderHeight + 100));

                } else {

                    // The placeholder slider gets one empty entry, a null gallery and an empty
                    // main image, with the same height rule as above.
                    List<String> contentGallery = new ArrayList<>();
                    contentGallery.add("");

                    ImageSliderAdapter adapter = new ImageSliderAdapter(getActivity(), contentGallery, null, "");
                    imageSlider.setSliderAdapter(adapter);
                    DisplayMetrics metrics = getResources().getDisplayMetrics();
                    int screenWidth = metrics.widthPixels;
                    float sliderHeight = screenWidth / 2f;
                    imageSlider.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (int) sliderHeight + 100));

                }

            } catch (Exception ex) {
            }

            /*
             * set date
             */
            try {

                // "disable" makes the date INVISIBLE, so it still takes up its space in the
                // layout.
                if (settings.getBlogPublishDate().equalsIgnoreCase("disable")) {

                    dateText.setVisibility(View.INVISIBLE);

                } else {

                    String blogDate = jsonObject.get("human_diff").toString();
                    dateText.setText(blogDate);
                }

            } catch (Exception e) {

                // A missing "human_diff" clears the date text. The return is reached only if even
                // that fails, and it skips every later section.
                try {
                    dateText.setText("");
                } catch (Exception e1) {
                    return;
                }
            }

            /*
             * set author
             */
            try {
                // Any missing author key throws into the catch, which hides the card. The card
                // shows only when the flag exists, is not "disable", and both author fields exist.
                final String showAuthor = jsonObject.get("show_author_blog").toString();
                if (showAuthor.equalsIgnoreCase("disable")) {

                    authorCard.setVisibility(View.GONE);

                } else {

                    final String authorId = jsonObject.get("author_id").toString();
                    final String authorName = jsonObject.get("author_name").toString();


                    authorNameText.setText(authorName);


                }

            } catch (Exception e) {

                try {
                    authorCard.setVisibility(View.GONE);
                } catch (Exception e1) {
                }

            }

            /*
             * set single blog category
             */
            try {

                String cat = "";
                // JSONObject.isNull is true for a missing key as well as a JSON null, so either
                // case leaves cat empty.
                if (!jsonObject.isNull("cat")) {
                    cat = jsonObject.get("cat").toString();
                }

                if (!jsonObject.isNull("cat_id")) {
                    jsonObject.get("cat_id").toString();
                }

                if (!jsonObject.isNull("cat_slug")) {
                    jsonObject.get("cat_slug").toString();
                }

                // A post with no category shows empty text, and the category view is made
                // non-clickable.
                if (cat.length() > 0) {

                    categoryText.setText(cat);
                    categoryText.setOnClickListener(new BlogCategoryClickListener(this));


                } else {

                    categoryText.setText("");
                    categoryText.setClickable(false);

                }

            } catch (Exception e) {
            }

            /*
             * set single blog content
             */
            try {

                // Newlines become <br /> and carriage returns are removed before HTML entities are
                // unescaped. Because of that order, escaped markup such as &lt;img also gets the
                // steps below.
                String content = jsonObject.get("content").toString();
                content = content.replaceAll("\n", "<br />");
                content = content.replace("\r", "");

                String unescapeHtmlContent = StringEscapeUtils.unescapeHtml4(content);

                // Every image is placed on a new line, then <br /> is normalized so the collapse
                // can match it. The collapse is a single pass: "a\n\nb" becomes "a<br/>b", but
                // three breaks in a row become two.
                unescapeHtmlContent = unescapeHtmlContent.replaceAll("<img", "<br/><img");
                unescapeHtmlContent = unescapeHtmlContent.replaceAll("<br />", "<br/>");
                unescapeHtmlContent = unescapeHtmlContent.replaceAll("<br/><br/>", "<br/>");

                // HtmlImageGetter supplies the images for <img> tags into contentText, and
                // LinkMovementMethod makes the links tappable.
                contentText.setText(Html.fromHtml(unescapeHtmlContent, new HtmlImageGetter(contentText, getActivity()), null));

                contentText.setMovementMethod(LinkMovementMethod.getInstance());

                TextWrapper.wrapText(contentText);

            } catch (Exception e) {
            }


            /*
             * load audio view
             */
            try {

                // audio_gallery is an object with arbitrary keys, read by position through
                // names(). Each value needs "guid" and "post_title"; a bad entry stops the loop,
                // but rows added before it stay.
                JSONObject audioGallery = jsonObject.getJSONObject("audio_gallery");
                if (audioGallery.length() > 0) {

                    for (int i = 0; i < audioGallery.length(); i++) {

                        String keyName = audioGallery.names().get(i).toString();
                        JSONObject audio = audioGallery.getJSONObject(keyName);
                        final String audioUrl = audio.get("guid").toString();
                        final String postTitle = audio.get("post_title").toString();
                        AudioRowPlayer audioPlayer = new AudioRowPlayer(getActivity(), audioUrl, postTitle);
                        View audioView = audioPlayer.getView();
                        // Each row's view is added to the layout, and its media player goes into
                        // the host's audioPlayers list.
                        audioVideoLayout.addView(audioView);

                        // add to localMediaPlayer Arr
                        ((SingleActivity) getActivity()).audioPlayers.add(audioPlayer.mediaPlayer);

                    }//End for loop

                }

            } catch (Exception e) {
            }


            /*
             * load legacy audio view
             */
            try {

                // The legacy audio list holds bare URL strings, so these rows get an empty title.
                JSONArray audioExtra = jsonObject.getJSONArray("audio_gallery_extra");
                for (int i = 0; i < audioExtra.length(); i++) {


                    final String audioUrl = audioExtra.get(i).toString();
                    final String postTitle = "";
                    AudioRowPlayer audioPlayer = new AudioRowPlayer(getActivity(), audioUrl, postTitle);
                    View audioView = audioPlayer.getView();
                    audioVideoLayout.addView(audioView);

                    // add to localMediaPlayer Arr
                    ((SingleActivity) getActivity()).audioPlayers.add(audioPlayer.mediaPlayer);

                }//End for loop
            } catch (Exception e) {
            }


            /*
             * load video view
             */
            try {

                // Video height is 65% of the screen width, with 10 px margins above and below; a
                // 1080 px wide screen gives 702 px.
                DisplayMetrics metrics = new DisplayMetrics();
                getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
                final int screenWidth = metrics.widthPixels;

                // video_gallery is keyed like audio_gallery; each entry needs "post_title" and
                // "guid".
                JSONObject videoGalleryJsonObj = jsonObject.getJSONObject("video_gallery");
                if (videoGalleryJsonObj.length() > 0) {

                    for (int i = 0; i < videoGalleryJsonObj.length(); i++) {

                        String keyName = videoGalleryJsonObj.names().get(i).toString();
                        JSONObject video = videoGalleryJsonObj.getJSONObject(keyName);
                        String videoTitle = video.get("post_title").toString();
                        final String videoUrl = video.get("guid").toString();

                        PlayerFactory playerFactory = new PlayerFactory();
                        final ExoPlayer exoPlayer = playerFactory.createPlayer(getActivity(), videoUrl);

                        PlayerView playerView = new PlayerView(getActivity());
                        // Only these titled videos always show the buffering indicator; legacy
                        // videos do not set it.
                        playerView.setShowBuffering(PlayerView.SHOW_BUFFERING_ALWAYS);
                        LinearLayout.LayoutParams playerViewParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        playerViewParam.setMargins(0, 10, 0, 10);
                        playerViewParam.height = (int) (screenWidth * 0.65);
                        playerView.setLayoutParams(playerViewParam);
                        playerView.setPlayer(exoPlayer);
                        // The controller starts hidden, so the video first appears without
                        // playback controls.
                        playerView.hideController();

                        View videoPlayerContainer = LayoutInflater.from(getActivity()).inflate(R.layout.video_player_container, null, false);
                        // set title
                        TextView vtv = videoPlayerContainer.findViewById(R.id.video_title);
                        vtv.setText(videoTitle);
                        // add player
                        LinearLayout videoParent = videoPlayerContainer.findViewById(R.id.videoPlayerContainerLL);
                        videoParent.addView(playerView);
                        // full screen button
                        View fullscreenSwitch = videoPlayerContainer.findViewById(R.id.switch_fullscreen);
                        // Each video's fullscreen switch gets its own listener, holding this
                        // fragment, that video's player and its URL.
                        fullscreenSwitch.setOnClickListener(new BlogFullscreenVideoListener(this, exoPlayer, videoUrl));

                        // The container, not the bare PlayerView, is added, so the title and
                        // fullscreen switch stay with the video. The player is then added to the
                        // host's videoPlayers list.
                        audioVideoLayout.addView(videoPlayerContainer);

                        ((SingleActivity) getActivity()).videoPlayers.add(exoPlayer);

                    }//End for loop

                }

            } catch (Exception e) {
            }


            /*
             * load legacy video view
             */
            try {

                DisplayMetrics metrics = new DisplayMetrics();
                getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
                final int screenWidth = metrics.widthPixels;

                // Legacy videos are bare URL strings: same sizing and fullscreen switch, but an
                // empty title.
                final JSONArray videoGalleryJsonArr = jsonObject.getJSONArray("video_gallery_extra");
                for (int i = 0; i < videoGalleryJsonArr.length(); i++) {

                    final String videoUrl = videoGalleryJsonArr.get(i).toString();

                    PlayerFactory playerFactory = new PlayerFactory();
                    final ExoPlayer exoPlayer = playerFactory.createPlayer(getActivity(), videoUrl);

                    PlayerView playerView = new PlayerView(getActivity());
                    LinearLayout.LayoutParams playerViewParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    playerViewParam.setMargins(0, 10, 0, 10);
                    playerViewParam.height = (int) (screenWidth * 0.65);
                    playerView.setLayoutParams(playerViewParam);
                    playerView.setPlayer(exoPlayer);
                    playerView.hideController();

                    View videoPlayerContainer = LayoutInflater.from(getActivity()).inflate(R.layout.video_player_container, null, false);
                    TextView vtv = videoPlayerContainer.findViewById(R.id.video_title);
                    vtv.setText("");
                    LinearLayout videoParent = videoPlayerContainer.findViewById(R.id.videoPlayerContainerLL);
                    videoParent.addView(playerView);
                    View fullscreenSwitch = videoPlayerContainer.findViewById(R.id.switch_fullscreen);
                    fullscreenSwitch.setOnClickListener(new BlogFullscreenVideoListener(this, exoPlayer, videoUrl));
                    audioVideoLayout.addView(videoPlayerContainer);

                    ((SingleActivity) getActivity()).videoPlayers.add(exoPlayer);

                }//End for loop

            } catch (Exception e) {
            }

            /*
             * bind post tags
             */
            try {

                // bind tags
                List<ProductTag> productTagArr = new ArrayList<>();
                // Each tag needs "name", "slug" and "id" and is given this post's type. The tag
                // recycler is set up only when there is at least one tag.
                JSONArray tagsJsonArr = jsonObject.getJSONArray("post_tags");
                if (tagsJsonArr.length() > 0) {

                    for (int i = 0; i < tagsJsonArr.length(); i++) {

                        JSONObject tagJsonObj = tagsJsonArr.getJSONObject(i);
                        ProductTag productTag = new ProductTag(tagJsonObj.get("name").toString(), tagJsonObj.get("slug").toString(), tagJsonObj.get("id").toString(), blogType, false);
                        productTagArr.add(productTag);

                    }

                    LinearLayoutManager hLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                    tagRecycler.setLayoutManager(hLayoutManager);
                    ProductTagAdapter productTagAdapter = new ProductTagAdapter(getActivity(), productTagArr);
                    tagRecycler.setAdapter(productTagAdapter);

                }

            } catch (Exception e) {
            }


            /*
             * bind comment button
             */
            try {

                // "true", in any case, makes the comment card open comments; other values hide it.
                // A missing key throws before either step, so the card stays visible with no
                // listener.
                final String commentOpen = jsonObject.get("comments_open").toString();
                if (commentOpen.equalsIgnoreCase("true")) {

                    commentCard.setOnClickListener(new BlogCommentClickListener(this, itemId, itemTitle, blogType));

                } else {

                    commentCard.setVisibility(View.GONE);

                }

            } catch (Exception e) {
            }


            /*
             * set share button
             */
            try {

                // A missing "link" hides the share card. The return runs only if hiding fails, and
                // it skips the related-posts section.
                final String itemLink = jsonObject.get("link").toString();
                shareCard.setOnClickListener(new ShareClickListener(this, itemTitle, itemLink));

            } catch (Exception e) {
                try {
                    shareCard.setVisibility(View.GONE);
                } catch (Exception ex) {
                    return;
                }
            }


            /*
             * set related blog recycler
             */
            try {

                // Every related entry needs title, id, date, human_diff, image and post_type. One
                // missing field throws into the catch, which hides the whole related section.
                JSONArray relatedArr = jsonObject.getJSONArray("related_blog");
                if (relatedArr.length() != 0) {

                    List<RelatedProduct> relatedProductArr = new ArrayList<>();
                    for (int i = 0; i < relatedArr.length(); i++) {

                        JSONObject obj = relatedArr.getJSONObject(i);
                        final String title = obj.get("title").toString();
                        final String id = obj.get("id").toString();
                        final String date = obj.get("date").toString();
                        final String humanDiff = obj.get("human_diff").toString();
                        final String image = obj.get("image").toString();
                        final String postType = obj.get("post_type").toString();

                        RelatedProduct relatedProduct = new RelatedProduct(false, id, title, image, postType, null, "", "", null, null);
                        relatedProduct.setDate(date);
                        relatedProduct.setHumanDiff(humanDiff);

                        relatedProductArr.add(relatedProduct);

                    }


                    // The related section is made visible only when at least one entry is parsed,
                    // and it shows a horizontal list.
                    relatedLayout.setVisibility(View.VISIBLE);
                    relatedRecycler.setAdapter(null);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                    relatedRecycler.setLayoutManager(linearLayoutManager);
                    ArchiveAdapter relatedProductAdapter = new ArchiveAdapter(getActivity(), relatedProductArr, false);
                    relatedRecycler.setAdapter(relatedProductAdapter);

                } else {

                    relatedLayout.setVisibility(View.GONE);
                }

            } catch (Exception e) {
                try {
                    relatedLayout.setVisibility(View.GONE);
                } catch (Exception ex) {
                }
            }


        } catch (Exception e) {
        }

    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);


        // The stored primary color has no leading '#', which is added here; "FF5722" becomes
        // "#FF5722". A value Color.parseColor cannot read throws IllegalArgumentException.
        sideRelatedText.setBackgroundColor(Color.parseColor("#" + settings.getPrimaryColor()));
        sideRelatedText2.setBackgroundColor(Color.parseColor("#" + settings.getPrimaryColor()));

    }


}
