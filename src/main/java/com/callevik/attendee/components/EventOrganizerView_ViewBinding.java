/*
 * Attaches the seven views that EventOrganizerView marks with BindView, finding each one by id in
 * the inflated layout, and detaches them on unbind. EventOrganizerView's init calls
 * ButterKnife.bind right after inflating, which creates this binding; unbind sets every field and
 * the target to null.
 */
package com.callevik.attendee.components;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callevik.attendee.R;

public class EventOrganizerView_ViewBinding<T extends EventOrganizerView> implements Unbinder {
  protected T target;

  @UiThread
  public EventOrganizerView_ViewBinding(T target, View source) {
    this.target = target;

    target.mOrganizerLogo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'mOrganizerLogo'", ImageView.class);
    target.mOrganizerNameView = Utils.findRequiredViewAsType(source, R.id.name, "field 'mOrganizerNameView'", TextView.class);
    target.mContactButton = Utils.findRequiredViewAsType(source, R.id.contact_button, "field 'mContactButton'", TextView.class);
    target.mContactButtonHint = Utils.findRequiredViewAsType(source, R.id.contact_hint_text, "field 'mContactButtonHint'", TextView.class);
    target.mEventsCountsView = Utils.findRequiredViewAsType(source, R.id.events, "field 'mEventsCountsView'", TextView.class);
    // The header is bound as a plain View, since only click handling and clickability are set on
    // it.
    target.mClickableHeader = Utils.findRequiredView(source, R.id.clickable_organizer_header, "field 'mClickableHeader'");
    target.mDescription = Utils.findRequiredViewAsType(source, R.id.description_view, "field 'mDescription'", DescriptionView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws, so each binding can be released only once;
    // subclasses that override unbind must call this method.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mOrganizerLogo = null;
    target.mOrganizerNameView = null;
    target.mContactButton = null;
    target.mContactButtonHint = null;
    target.mEventsCountsView = null;
    target.mClickableHeader = null;
    target.mDescription = null;

    this.target = null;
  }
}
