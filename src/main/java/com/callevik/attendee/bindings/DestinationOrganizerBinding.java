/*
 * Fills a container with tappable icon buttons that link to an event's organizer, driven by data
 * binding through the organizerLinksFrom attribute. showOrganizerLinks decides which links apply
 * and supplies each click action. addOrganizerLink builds one tinted, padded icon view and appends
 * it. Icons therefore appear in the order they are added: contact, website, Facebook, Twitter.
 */
package com.callevik.attendee.bindings;

import android.content.Context;
import android.content.Intent;
import android.databinding.BindingAdapter;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.view.ViewGroup;

import com.callevik.attendee.R;
import com.callevik.attendee.fragments.ContactOrganizerFragment;
import com.callevik.attendee.objects.DestinationEvent;
import com.callevik.shared.utilities.Analytics;
import com.callevik.shared.utilities.ResUtils;
import com.callevik.shared.utilities.ScreenBuilder;

public class DestinationOrganizerBinding {

    @BindingAdapter("organizerLinksFrom")
    public static void showOrganizerLinks(ViewGroup organizerView, @Nullable DestinationEvent destinationEvent) {
        Context context = organizerView.getContext();

        // Views are cleared before the null check, so rebinding never stacks duplicate icons and a
        // missing event or organizer leaves the container empty.
        organizerView.removeAllViews();
        if (destinationEvent == null || destinationEvent.getOrganizer() == null) {
            return;
        }

        // The contact link is added whenever an organizer exists. It opens the contact screen with
        // the organizer as its object and the event as an extra.
        addOrganizerLink(
                organizerView,
                R.drawable.ic_email_nav_24dp,
                R.string.ticket_details_contact,
                view -> ScreenBuilder.build(ContactOrganizerFragment.class)
                        .setObject(destinationEvent.getOrganizer())
                        .setGaCategory(Analytics.GACategory.LISTING).putExtra("event", destinationEvent)
                        .open(context)
        );

        if (destinationEvent.getOrganizer().getWebsite() != null) {
            addOrganizerLink(
                    organizerView,
                    R.drawable.ic_link_nav_24dp,
                    R.string.organizer_profile_website,
                    view -> {
                        // The website is read from the organizer when the icon is clicked, not
                        // when it is bound; the other link lambdas work the same way.
                        String website = destinationEvent.getOrganizer().getWebsite();
                        Uri websiteUri = Uri.parse(website);
                        if (websiteUri.getScheme() == null) {
                            websiteUri = Uri.parse("http://" + website);
                        }
                        Intent intent = new Intent(Intent.ACTION_VIEW, websiteUri);
                        context.startActivity(intent);
                    }
            );
        }

        if (destinationEvent.getOrganizer().getFacebook() != null) {
            addOrganizerLink(
                    organizerView,
                    R.drawable.ic_facebook_nav_24dp,
                    R.string.organizer_profile_facebook,
                    view -> {
                        // The stored Facebook value is appended after the site root as a path; the
                        // Twitter link below is built the same way.
                        Intent intent = new Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://facebook.com/" + destinationEvent.getOrganizer().getFacebook()));
                        context.startActivity(intent);
                    }
            );
        }

        if (destinationEvent.getOrganizer().getTwitter() != null) {
            addOrganizerLink(
                    organizerView,
                    R.drawable.ic_twitter_nav_24dp,
                    R.string.organizer_profile_twitter,
                    view -> {
                        Intent intent = new Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://twitter.com/" + destinationEvent.getOrganizer().getTwitter()));
                        context.startActivity(intent);
                    }
            );
        }
    }

    private static void addOrganizerLink(ViewGroup organizerView, @DrawableRes int iconId, @StringRes int contentDescriptionId, View.OnClickListener onClickListener) {
        Context context = organizerView.getContext();

        AppCompatImageView imageView = new AppCompatImageView(context);

        // The drawable is wrapped with DrawableCompat so that setTint also takes effect on older
        // platform versions.
        Drawable drawable = DrawableCompat.wrap(ContextCompat.getDrawable(context, iconId));
        DrawableCompat.setTint(drawable, ContextCompat.getColor(context, R.color.text_color_tertiary));
        imageView.setImageDrawable(drawable);

        // The same dimension pads all four sides, which enlarges the touch area around the icon.
        int iconPadding = context.getResources().getDimensionPixelSize(R.dimen.organizer_social_icon_padding);
        imageView.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);

        // The icons have no text, so this string resource is their only accessible label.
        imageView.setContentDescription(context.getString(contentDescriptionId));
        // The borderless selectable background is resolved from a theme attribute, giving click
        // feedback without drawing a box.
        imageView.setBackgroundResource(ResUtils.getDrawable(context, R.attr.selectableItemBackgroundBorderless));
        imageView.setOnClickListener(onClickListener);

        organizerView.addView(imageView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
