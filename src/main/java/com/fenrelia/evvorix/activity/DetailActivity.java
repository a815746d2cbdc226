/*
 * Shows the details of one program passed in the playInfo intent extra. It fills the poster, the
 * episode or update text, up to six actor tags, and labelled title, score, year, type, director,
 * actor and description fields. loadIntentData drives everything, and when the extra is absent no
 * view is filled. Each text getter falls back to the unkownInfo string when its field is empty.
 * Only the back area reacts to clicks.
 */
package com.fenrelia.evvorix.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.util.ImageLoader;
import com.fenrelia.evvorix.util.PosterObservables;
import com.fenrelia.evvorix.view.SCCustomTextView;
import com.fenrelia.evvorix.view.StarScoreView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.functions.Action1;

import swl.com.requestframe.entity.ItemAssetData;
import swl.com.requestframe.entity.ShelvePoster;

public class DetailActivity extends BaseActivity {

    @BindView(R.id.detail_title)
    SCCustomTextView mDetailTitle;
    @BindView(R.id.detail_score)
    StarScoreView mDetailScore;
    @BindView(R.id.detail_year)
    SCCustomTextView mDetailYear;
    @BindView(R.id.detail_type)
    SCCustomTextView mDetailType;
    @BindView(R.id.detail_dector)
    SCCustomTextView mDetailDector;
    @BindView(R.id.detail_actor)
    SCCustomTextView mDetailActor;
    @BindView(R.id.detail_introduction)
    SCCustomTextView mDetailIntroduction;
    @BindView(R.id.detail_image)
    ImageView mDetailImage;
    @BindView(R.id.detail_back)
    RelativeLayout mDetailBack;
    @BindView(R.id.detail_update)
    SCCustomTextView mDetailUpdate;
    @BindView(R.id.detail_star_dector)
    SCCustomTextView mDetailStarDector;
    @BindView(R.id.detail_star_tagcloud)
    RelativeLayout mDetailStarTagcloud;
    @BindView(R.id.detail_star_0)
    SCCustomTextView mDetailStar0;
    @BindView(R.id.detail_star_1)
    SCCustomTextView mDetailStar1;
    @BindView(R.id.detail_star_2)
    SCCustomTextView mDetailStar2;
    @BindView(R.id.detail_star_3)
    SCCustomTextView mDetailStar3;
    @BindView(R.id.detail_star_4)
    SCCustomTextView mDetailStar4;
    @BindView(R.id.detail_star_5)
    SCCustomTextView mDetailStar5;

    private ItemAssetData asset;
    private List<String> actorList;
    private String contentType;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detia);

        bindListeners();
        loadIntentData();
    }

    private void bindListeners() {
        mDetailBack.setOnClickListener(this);
        mDetailStar0.setOnClickListener(this);
        mDetailStar1.setOnClickListener(this);
        mDetailStar2.setOnClickListener(this);
        mDetailStar3.setOnClickListener(this);
        mDetailStar4.setOnClickListener(this);
        mDetailStar5.setOnClickListener(this);
    }

    private void setEpisodeText(TextView view) {
        // Movies leave the view as it is. For other types with a positive volume count, a fully
        // updated run shows the count with total_all for variety and documentary, or with
        // epsode_all otherwise. A partial run shows update_to, the count, then qi or sets; for
        // example, a series with 40 volumes and 12 updated gives update_to + "12" + sets. A volume
        // count of 0 or less shows the duration string instead.
        if (!"movie".equals(asset.getProgramType())) {
            //说明是电视剧
            if (asset.getVolumnCount() > 0) {
                if (asset.getVolumnCount() == asset.getUpdateCount()) {
                    if ("variety".equals(asset.getProgramType()) || "documentary".equals(asset.getProgramType())) {
                        view.setText(asset.getUpdateCount() + context.getString(R.string.total_all));
                    } else {
                        view.setText(asset.getUpdateCount() + context.getString(R.string.epsode_all));
                    }
                } else {
                    StringBuilder builder = new StringBuilder(context.getString(R.string.update_to));
                    builder.append(asset.getUpdateCount());
                    if ("variety".equals(asset.getProgramType()) || "documentary".equals(asset.getProgramType())) {
                        builder.append(context.getString(R.string.qi));
                    } else {
                        builder.append(context.getString(R.string.sets));
                    }
                    view.setText(builder.toString());
                }
            } else {
                //是时长
                view.setText(asset.getDuration());
            }
        }
    }


    private void showActorTags(List<String> actors) {
        // The count is capped at 6, and the cases fall through from the highest slot downward, so
        // each case fills its own tag and every lower one. For example, 3 actors enter at case 3
        // and fill star 2, 1 and 0 before the break. With 0 actors, the header and the tag cloud
        // are hidden.
        int length = actors.size() <= 6 ? actors.size() : 6;
        switch (length) {
            case 6:
                mDetailStar5.setVisibility(View.VISIBLE);
                mDetailStar5.setText(actors.get(5));
            case 5:
                mDetailStar4.setVisibility(View.VISIBLE);
                mDetailStar4.setText(actors.get(4));
            case 4:
                mDetailStar3.setVisibility(View.VISIBLE);
                mDetailStar3.setText(actors.get(3));
            case 3:
                mDetailStar2.setVisibility(View.VISIBLE);
                mDetailStar2.setText(actors.get(2));
            case 2:
                mDetailStar1.setVisibility(View.VISIBLE);
                mDetailStar1.setText(actors.get(1));
            case 1:
                mDetailStar0.setVisibility(View.VISIBLE);
                mDetailStar0.setText(actors.get(0));
                break;
            case 0:
                mDetailStarDector.setVisibility(View.GONE);
                mDetailStarTagcloud.setVisibility(View.GONE);
                break;
        }
    }

    private void loadIntentData() {
        // playInfo must carry a serialized ItemAssetData; if it is missing, the views keep their
        // layout contents.
        asset = (ItemAssetData) getIntent().getSerializableExtra("playInfo");
        contentType = getIntent().getStringExtra("type");

        if (asset != null) {
            loadPoster();

            setEpisodeText(mDetailUpdate);

            initActorTags();

            mDetailTitle.setText(getDisplayName());

            mDetailScore.setScore(getScore());

            mDetailYear.setText(getYearText());

            mDetailType.setText(getTypeText());

            mDetailDector.setText(getDirectorText());

            mDetailActor.setText(getActorText());

            mDetailIntroduction.setText(getDescription());
        }

    }

    private void loadPoster() {
        // Takes the poster of type icon from the list. The default program image is the
        // placeholder while its URL loads and is also what the error path shows.
        PosterObservables.findPosterByType(asset.getPosterList(), "icon")
                .subscribe(new Action1<ShelvePoster>() {
                    @Override
                    public void call(ShelvePoster shelvePoster) {
                        ImageLoader.loadImage(context, shelvePoster.getFileUrl(), mDetailImage, R.drawable.bg_program_default);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        mDetailImage.setImageResource(R.drawable.bg_program_default);
                    }
                });
    }

    /**
     * Name and description show the raw value or the unknown text, while the other getters put a
     * label resource in front of either one.
     */
    private String getDisplayName() {
        return !TextUtils.isEmpty(asset.getName()) ? asset.getName() : getUnknownText();
    }

    /**
     * Shows the whole actorDisplay string, while initActorTags splits the same string into
     * separate tags.
     */
    private String getActorText() {
        return !TextUtils.isEmpty(asset.getActorDisplay()) ? context.getString(R.string.actor) + asset.getActorDisplay() : context.getString(R.string.actor) + getUnknownText();
    }

    private String getDirectorText() {
        return !TextUtils.isEmpty(asset.getDirector()) ? context.getString(R.string.dector) + asset.getDirector() : context.getString(R.string.dector) + getUnknownText();
    }

    private String getYearText() {
        return !TextUtils.isEmpty(asset.getReleaseTime()) ? context.getString(R.string.year) + asset.getReleaseTime() : context.getString(R.string.year) + getUnknownText();
    }

    private float getScore() {
        return asset.getScore();
    }

    private String getTypeText() {
        return !TextUtils.isEmpty(asset.getTags()) ? context.getString(R.string.type) + asset.getTags() : context.getString(R.string.type) + getUnknownText();
    }

    private String getDescription() {
        return !TextUtils.isEmpty(asset.getDescription()) ? asset.getDescription() : getUnknownText();
    }

    private void initActorTags() {
        if (!TextUtils.isEmpty(asset.getActorDisplay())) {
            String actorStr = asset.getActorDisplay();
            // Splitting on commas does not trim names, so "A, B" gives " B". A string of only
            // commas, such as ",", gives an empty array, and showActorTags then hides the header
            // and the tag cloud.
            String[] actorsName = actorStr.split(",");
            actorList = new ArrayList<>();
            if (actorsName.length > 0) {
                Collections.addAll(actorList, actorsName);
            }
            showActorTags(actorList);
        } else {
            // With no actor text, only the header is hidden here; the tag cloud keeps the
            // visibility set in the layout.
            mDetailStarDector.setVisibility(View.GONE);
        }
    }

    private String getUnknownText() {
        return context.getString(R.string.unkownInfo);
    }

    @Override
    public void onClick(View v) {
        // Only detail_back is handled; taps on the actor tags reach this method but match no case.
        switch (v.getId()) {
            case R.id.detail_back:
                finish();
                break;
        }
    }
}
