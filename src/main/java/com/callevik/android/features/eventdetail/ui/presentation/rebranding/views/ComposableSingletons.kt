/*
 * Keeps a fixed set of composable lambdas in one object, so each is built once, when the object is
 * first accessed, and can then be shared by every caller. Each value wraps its block with
 * composableLambdaInstance, which takes a fixed integer key and false for tracking, since no block
 * reads anything captured from outside. The cast to Function2<Composer, Int, Unit> exposes the
 * Compose calling form, where the caller passes the current Composer and an integer of changed
 * flags. The first value draws a round default avatar. The other five render Session with sample
 * data that grows step by step, from a bare title to a timeslot, three hosts, a short description
 * and then a long one.
 */
package com.callevik.android.features.eventdetail.ui.presentation.rebranding.views

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.callevik.android.features.eventdetail.R
import com.callevik.android.marmalade.MarmaladeTheme

/**
 * The suppression covers the unchecked cast from the value returned by composableLambdaInstance to
 * the Function2 type of each property.
 */
@Suppress("UNCHECKED_CAST")
object `ComposableSingletons$AgendaSessionKt` {
    // Default avatar icon for hosts without an image
    internal val lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(
            1715853472,
            false,
            @Composable {
            // The 24 dp size comes first in the chain, so the circular background and the clip
            // added below both work on a 24 by 24 area.
            val iconModifier = Modifier.size(24.dp)
            // The icon is tinted with the inverse foreground colour, while the circle behind it is
            // filled with the core foreground colour, so these two theme colours together decide
            // how the avatar looks.
            val tintColor = MarmaladeTheme.semanticColors.inverse.foreground.base
            // The arguments are positional: painter, then the content description read from the
            // string resource, then the modifier, then the tint. The background is drawn in
            // CircleShape before clip, and clip then trims the icon content to the same circle.
            Icon(
                painterResource(id = R.drawable.ic_default_avatar),
                stringResource(id = R.string.agenda_content_description),
                iconModifier
                .background(
                    MarmaladeTheme.semanticColors.core.foreground.base, CircleShape
                )
                .clip(CircleShape),
                tintColor
            )
        }) as Function2<Composer, Int, Unit>

    /**
     * This is the smallest sample: only a title, with NoTimeslot, NoHosts and NoDescription, so it
     * shows Session with every optional part absent.
     */
    internal val lambda_2: Function2<Composer, Int, Unit> = composableLambdaInstance(
            1207640515,
            false,
            @Composable {
            // OpenFullScreen gets an empty callback here and in every sample below, so whatever
            // this behavior triggers does nothing.
            Session(
                session = Session(
                    timeslot = Timeslot.NoTimeslot,
                    title = "Presentation of the course",
                    hosts = Hosts.NoHosts,
                    description = Description.NoDescription
                ),
                behavior = Behavior.OpenFullScreen({  })
            )
        }) as Function2<Composer, Int, Unit>

    /**
     * This sample matches lambda_2 except for a HasTimeslot of "10:30-11:30", so the only change
     * is the timeslot.
     */
    internal val lambda_3: Function2<Composer, Int, Unit> = composableLambdaInstance(
            548433005,
            false,
            @Composable {
            Session(
                session = Session(
                    timeslot = Timeslot.HasTimeslot("10:30-11:30"),
                    title = "Presentation of the course",
                    hosts = Hosts.NoHosts,
                    description = Description.NoDescription
                ),
                behavior = Behavior.OpenFullScreen({  })
            )
        }) as Function2<Composer, Int, Unit>

    /**
     * This sample adds three hosts in a Hosts.Multi list, while the description stays
     * NoDescription.
     */
    internal val lambda_4: Function2<Composer, Int, Unit> = composableLambdaInstance(
            816022937,
            false,
            @Composable {
            // All three hosts share this one Image.NoImage value, so none of them has a picture.
            val hostImage = Image.NoImage
            Session(
                session = Session(
                    timeslot = Timeslot.HasTimeslot("10:30-11:30"),
                    title = "Presentation of the course",
                    hosts = Hosts.Multi(
                        listOf(
                            Host(hostImage, "Alfredo Di Stéfano"),
                            Host(hostImage, "Will Smith"),
                            Host(hostImage, "Juan Lanas")
                        )
                    ),
                    description = Description.NoDescription
                ),
                behavior = Behavior.OpenFullScreen({  })
            )
        }) as Function2<Composer, Int, Unit>

    /**
     * This sample matches lambda_4 plus a one-sentence HasDescription, so it shows a short
     * description next to the timeslot and hosts.
     */
    internal val lambda_5: Function2<Composer, Int, Unit> = composableLambdaInstance(
            -1109762824,
            false,
            @Composable {
            val hostImage = Image.NoImage
            Session(
                session = Session(
                    timeslot = Timeslot.HasTimeslot("10:30-11:30"),
                    title = "Presentation of the course",
                    hosts = Hosts.Multi(
                        listOf(
                            Host(hostImage, "Alfredo Di Stéfano"),
                            Host(hostImage, "Will Smith"),
                            Host(hostImage, "Juan Lanas")
                        )
                    ),
                    description = Description.HasDescription(
                        "Bro ipsum dolor sit amet cornice switch fatty gapers brain bucket"
                    )
                ),
                behavior = Behavior.OpenFullScreen({  })
            )
        }) as Function2<Composer, Int, Unit>

    /**
     * This sample matches lambda_5 except that the description is long, with three paragraphs
     * separated by "\n\n". It exercises Session with text that spans many lines and contains
     * blank-line breaks.
     */
    internal val lambda_6: Function2<Composer, Int, Unit> = composableLambdaInstance(
            1860890383,
            false,
            @Composable {
            val hostImage = Image.NoImage
            Session(
                session = Session(
                    timeslot = Timeslot.HasTimeslot("10:30-11:30"),
                    title = "Presentation of the course",
                    hosts = Hosts.Multi(
                        listOf(
                            Host(hostImage, "Alfredo Di Stéfano"),
                            Host(hostImage, "Will Smith"),
                            Host(hostImage, "Juan Lanas")
                        )
                    ),
                    description = Description.HasDescription(
                        "Bro ipsum dolor sit amet cornice switch fatty gapers brain bucket T-bar " +
                            "free ride 360 ollie pow pow. Taco pow pow drop derailleur grip tape. " +
                            "Park gear jammer heli sketching, moguls titanium brain bucket crank " +
                            "rock-ectomy laps corn. Brain bucket flow poaching, booter wheels rail " +
                            "laps grom spin gnar hot dogging pow. Twin tip big ring caballerial " +
                            "rock-ectomy trucks, bonk DH stomp back country flow flow. Sucker " +
                            "hole backside bear trap, glades bomb hole death cookies pillow " +
                            "popping freshies ski bum grunt dust on crust. Ride face plant " +
                            "schwag butter, steeps air switch pinner dust on crust stoked stoked " +
                            "avie park rat.\n\n" +
                            "Shreddin afterbang rigid stomp newschooler. Pow pow clipless misty, " +
                            "Whistler couloir dirt death cookies couloir deck washboard. Poaching " +
                            "dirtbag reverse camber free ride rigid Whistler taco, noodle grom. " +
                            "Rip steed corduroy cornice presta clipless, ACL huck twin tip brain " +
                            "bucket. Afterbang bomb grab, titanium road rash couloir slash big " +
                            "ring. Euro park 180 dirtbag wack switch twister line phat hero twin " +
                            "tip huckfest. Crunchy schwag carbon derailleur.\n\n" +
                            "Air bonk gear jammer huckfest. Sketching first tracks piste presta " +
                            "gaper manny frozen chicken heads. Skid slash sharkbite whip park rat " +
                            "bail booter. Smear caballerial stunt huck hardtail hammerhead."
                    )
                ),
                behavior = Behavior.OpenFullScreen({  })
            )
        }) as Function2<Composer, Int, Unit>
}
