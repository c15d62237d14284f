/*
 * Builds a fixed, in-memory set of prenatal badge data and wraps it in a screen state for the
 * badge screen, without any network or database reads. Four private BadgeAssetUI values hold each
 * badge's name, alt text and image links for each size. Only Strawberry's medium size has both a
 * disabled and an enabled image. badgeAssets fixes the order of the four assets. badgeItems maps
 * them into BadgeItem values once, when the top-level properties are initialized. The badgeGroups
 * getter regroups those items into three tabs on every read. provideMockPrenatalBadgeScreenState
 * reads the tabs to derive the completed count and header text, then fills every state field from
 * them. Whether a badge counts as earned is decided only by whether its name is "Pear".
 */
package org.galmero.physicianfinder.compose.prenatal

import androidx.compose.runtime.Composable
import org.galmero.physicianfinder.compose.uimodels.firestore.BadgeAltDescriptionUI
import org.galmero.physicianfinder.compose.uimodels.firestore.BadgeAssetUI
import org.galmero.physicianfinder.compose.uimodels.firestore.BadgeImageAssetUI
import org.galmero.physicianfinder.compose.uimodels.firestore.BadgeImageUI
import org.galmero.physicianfinder.compose.uimodels.firestore.BadgeItem
import org.galmero.physicianfinder.compose.uimodels.firestore.BadgeTabUI
import org.galmero.physicianfinder.compose.uimodels.firestore.ImageAssetsUI
import org.galmero.physicianfinder.compose.util.stateOf
import org.galmero.physicianfinder.compose.R

// ─── Asset dimensions ─────────────────────────────────────────────────────
// Badge image dimensions
private const val LARGE_WIDTH    = 281;  private const val LARGE_HEIGHT    = 272
/**
 * Every medium image uses this pair, including Strawberry's disabled medium variant, so changing
 * it resizes the medium image of all four badges at once.
 */
private const val MEDIUM_WIDTH   = 118;  private const val MEDIUM_HEIGHT   = 115
/**
 * The small height, 76, is greater than its width, 72, while the large and medium pairs are wider
 * than they are tall. Any layout reading these fields gets that ratio as is.
 */
private const val SMALL_WIDTH    = 72;   private const val SMALL_HEIGHT    = 76

// ─── Assets: Newbie ────────────────────────────────────────────────────────
private val newbieBadge = BadgeAssetUI(
    badgeId        = "e5243f54-74d3-5943-cb4f-a40b59b8ab1c",
    name           = "Newbie",
    altDescription = BadgeAltDescriptionUI(
        enabled  = "Welcome to My Pregnancy Journey. Congratulations on being a Newbie. You are now ready to start your pregnancy journey. Here is your badge for proof!"
    ),
    imageAssets    = ImageAssetsUI(
        large  = BadgeImageAssetUI(
            enabled = BadgeImageUI(
                description = "Large Badge Image",
                imageUrl = "https://firebasestorage.googleapis.com/v0/b/wellstarorgga4.appspot.com/o/MobileConsumerApp%2Fassets%2Fimages%2Fbadges%2FCategory%3DNewbie%2C%20Size%3DLarge%2C%20Disable%3DFalse.png?alt=media&token=2ebf48e0-b632-4285-a3d0-a34d5c2d6800",
                svgUrl   = "https://firebasestorage.googleapis.com/v0/b/wellstarorgga4.appspot.com/o/MobileConsumerApp%2Fassets%2Fsvgs%2Fbadges%2FCategory%3DNewbie%2C%20Size%3DLarge%2C%20Disable%3DFalse.svg?alt=media&token=c7339a14-b00c-458b-ae34-b0abe74cdb7a",
                width    = LARGE_WIDTH,
                height   = LARGE_HEIGHT
            )
        ),
        medium = BadgeImageAssetUI(
            enabled = BadgeImageUI(
                description = "Medium Badge Image",
                imageUrl = "https://firebasestorage.googleapis.com/v0/b/wellstarorgga4.appspot.com/o/MobileConsumerApp%2Fassets%2Fimages%2Fbadges%2FCategory%3DNewbie%2C%20Size%3DMedium%2C%20Disable%3DFalse.png?alt=media&token=8fb020e9-d9fc-46fd-bf96-b9d9bc7cece1",
                svgUrl   = "https://firebasestorage.googleapis.com/v0/b/wellstarorgga4.appspot.com/o/MobileConsumerApp%2Fassets%2Fsvgs%2Fbadges%2FCategory%3DNewbie%2C%20Size%3DMedium%2C%20Disable%3DFalse.svg?alt=media&token=c8f75f11-9c17-4694-8131-dbe5ff0dc157",
                width    = MEDIUM_WIDTH,
                height   = MEDIUM_HEIGHT
            )
        ),
        small = BadgeImageAssetUI(
            enabled = BadgeImageUI(
                description = "Small Badge Image",
                imageUrl = "https://firebasestorage.googleapis.com/v0/b/wellstarorgga4.appspot.com/o/MobileConsumerApp%2Fassets%2Fimages%2Fbadges%2FCategory%3DNewbie%2C%20Size%3DSmall%2C%20Disable%3DFalse.png?alt=media&token=0858bb2e-d1de-492d-887c-3016c2aa93f1",
                svgUrl   = "https://firebasestorage.googleapis.com/v0/b/wellstarorgga4.appspot.com/o/MobileConsumerApp%2Fassets%2Fsvgs%2Fbadges%2FCategory%3DNewbie%2C%20Size%3DSmall%2C%20Disable%3DFalse.svg?alt=media&token=59cc6196-46cc-49eb-81e3-6a4de4bc8a9e",
                width    = SMALL_WIDTH,
                height   = SMALL_HEIGHT
            )
        )
    ),
    isActive  = true
)

// ─── Assets: Strawberry ────────────────────────────────────────────────────
private val strawberryBadge = BadgeAssetUI(
    badgeId        = "9fe359f2-ef10-436f-99bc-3748c5ca79b0",
    name           = "Strawberry",
    altDescription = BadgeAltDescriptionUI(
        enabled  = "You have completed the Strawberry Badge by completing your 0-11 weekly learning. Here is your badge for proof."
    ),
    imageAssets    = ImageAssetsUI(
        large  = BadgeImageAssetUI(
            enabled = BadgeImageUI(
                description = "Large Badge Image",
                imageUrl = "https://firebasestorage.googleapis.com/v0/b/wellstarorgga4.appspot.com/o/MobileConsumerApp%2Fassets%2Fimages%2Fbadges%2FCategory%3D1%20-%20Strawberry%2C%20Size%3DLarge%2C%20Disable%3DFalse.png?alt=media&token=a4e90656-2895-4c11-bef4-2f1401495cbe",
                svgUrl   = "https://firebasestorage.googleapis.com/v0/b/wellstarorgga4.appspot.com/o/MobileConsumerApp%2Fassets%2Fsvgs%2Fbadges%2FCategory%3D1%20-%20Strawberry%2C%20Size%3DLarge%2C%20Disable%3DFalse.svg?alt=media&token=415409c1-cd66-40be-84a7-7a622476ac6d",
                width    = LARGE_WIDTH,
                height   = LARGE_HEIGHT
            )
        ),
        medium = BadgeImageAssetUI(
            disabled = BadgeImageUI(
                description = "Medium Badge Image",
                imageUrl = "https://firebasestorage.googleapis.com/v0/b/wellstarorgga4.appspot.com/o/MobileConsumerApp%2Fassets%2Fimages%2Fbadges%2FCategory%3D1%20-%20Strawberry%2C%20Size%3DMedium%2C%20Disable%3DTrue.png?alt=media&token=f8f77da4-c85d-49c4-9f12-4490a472c14e",
                svgUrl   = "https://firebasestorage.googleapis.com/v0/b/wellstarorgga4.appspot.com/o/MobileConsumerApp%2Fassets%2Fsvgs%2Fbadges%2FCategory%3D1%20-%20Strawberry%2C%20Size%3DMedium%2C%20Disable%3DTrue.svg?alt=media&token=c5f7c07d-2ee6-4fa7-be8e-175f98d125e8",
                width    = MEDIUM_WIDTH,
                height   = MEDIUM_HEIGHT
            ),
            enabled = BadgeImageUI(
                description = "Medium Badge Image",
                imageUrl = "https://firebasestorage.googleapis.com/v0/b/wellstarorgga4.appspot.com/o/MobileConsumerApp%2Fassets%2Fimages%2Fbadges%2FCategory%3D1%20-%20Strawberry%2C%20Size%3DMedium%2C%20Disable%3DFalse.png?alt=media&token=de18080b-e3fc-4e3a-bc8b-c6f9de2e12ab",
                svgUrl   = "https://firebasestorage.googleapis.com/v0/b/wellstarorgga4.appspot.com/o/MobileConsumerApp%2Fassets%2Fsvgs%2Fbadges%2FCategory%3D1%20-%20Strawberry%2C%20Size%3DMedium%2C%20Disable%3DFalse.svg?alt=media&token=01f2b593-0c58-43ff-8152-2cddf0d6fc94",
                width    = MEDIUM_WIDTH,
                height   = MEDIUM_HEIGHT
            )
        ),
        small = BadgeImageAssetUI(
            enabled = BadgeImageUI(
                description = "Small Badge Image",
                imageUrl = "https://firebasestorage.googleapis.com/v0/b/wellstarorgga4.appspot.com/o/MobileConsumerApp%2Fassets%2Fimages%2Fbadges%2FCategory%3D1%20-%20Strawberry%2C%20Size%3DSmall%2C%20Disable%3DFalse.png?alt=media&token=0777f0e9-0a99-490f-9e16-e0b397450b87",
                svgUrl   = "https://firebasestorage.googleapis.com/v0/b/wellstarorgga4.appspot.com/o/MobileConsumerApp%2Fassets%2Fsvgs%2Fbadges%2FCategory%3D1%20-%20Strawberry%2C%20Size%3DSmall%2C%20Disable%3DFalse.svg?alt=media&token=3b344057-b76d-4a2d-8695-8a66667e59bf",
                width    = SMALL_WIDTH,
                height   = SMALL_HEIGHT
            )
        )
    ),
    isActive  = true
)

// ─── Assets: Apricot ───────────────────────────────────────────────────────
private val apricotBadge = BadgeAssetUI(
    badgeId        = "807e5c30-4c6d-4ecb-96dc-17a06cb9422d",
    name           = "Apricot",
    altDescription = BadgeAltDescriptionUI(
        enabled  = "You have completed the Apricot Badge by completing your 12-15 weekly learning. Here is your badge for proof."
    ),
    imageAssets    = ImageAssetsUI(
        large = BadgeImageAssetUI(
            enabled = BadgeImageUI(
                description = "Large Badge Image",
                imageUrl = "https://firebasestorage.googleapis.com/v0/b/wellstarorgga4.appspot.com/o/MobileConsumerApp%2Fassets%2Fimages%2Fbadges%2FCategory%3D2%20-%20Apricot%2C%20Size%3DLarge%2C%20Disable%3DFalse.png?alt=media&token=17f7d06f-47b9-463b-824a-5d5288ae0328",
                svgUrl   = "https://firebasestorage.googleapis.com/v0/b/wellstarorgga4.appspot.com/o/MobileConsumerApp%2Fassets%2Fsvgs%2Fbadges%2FCategory%3D2%20-%20Apricot%2C%20Size%3DLarge%2C%20Disable%3DFalse.svg?alt=media&token=360abfd4-e6f9-44d4-ad9a-46b3ecf3e163",
                width    = LARGE_WIDTH,
                height   = LARGE_HEIGHT
            )
        ),
        medium = BadgeImageAssetUI(
            enabled = BadgeImageUI(
                description = "Medium Badge Image",
                imageUrl = "https://firebasestorage.googleapis.com/v0/b/wellstarorgga4.appspot.com/o/MobileConsumerApp%2Fassets%2Fimages%2Fbadges%2FCategory%3D2%20-%20Apricot%2C%20Size%3DMedium%2C%20Disable%3DFalse.png?alt=media&token=7e545b04-cb3e-4d9f-a42c-749f221ccb12",
                svgUrl   = "https://firebasestorage.googleapis.com/v0/b/wellstarorgga4.appspot.com/o/MobileConsumerApp%2Fassets%2Fsvgs%2Fbadges%2FCategory%3D2%20-%20Apricot%2C%20Size%3DMedium%2C%20Disable%3DFalse.svg?alt=media&token=17f5dfbd-8359-47ce-803f-ef7a77bc51a1",
                width    = MEDIUM_WIDTH,
                height   = MEDIUM_HEIGHT
            )
        ),
        small = BadgeImageAssetUI(
            enabled = BadgeImageUI(
                description = "Small Badge Image",
                imageUrl = "https://firebasestorage.googleapis.com/v0/b/wellstarorgga4.appspot.com/o/MobileConsumerApp%2Fassets%2Fimages%2Fbadges%2FCategory%3D2%20-%20Apricot%2C%20Size%3DSmall%2C%20Disable%3DFalse.png?alt=media&token=ed222182-4fb9-493a-b8e7-ef22005b3098",
                svgUrl   = "https://firebasestorage.googleapis.com/v0/b/wellstarorgga4.appspot.com/o/MobileConsumerApp%2Fassets%2Fsvgs%2Fbadges%2FCategory%3D2%20-%20Apricot%2C%20Size%3DSmall%2C%20Disable%3DFalse.svg?alt=media&token=462c4d06-60c5-4925-842b-0b3fea159368",
                width    = SMALL_WIDTH,
                height   = SMALL_HEIGHT
            )
        )
    ),
    isActive  = true
)

// ─── Assets: Pear ──────────────────────────────────────────────────────────
private val pearBadge = BadgeAssetUI(
    badgeId        = "4e5f9192-ff94-4a43-8853-c71104c757ce",
    name           = "Pear",
    altDescription = BadgeAltDescriptionUI(
        enabled  = "You have completed the Pear Badge by completing your 16-19 weekly learning. Here is your badge for proof."
    ),
    imageAssets    = ImageAssetsUI(
        large         = BadgeImageAssetUI(
            enabled = BadgeImageUI(
                description = "Large Badge Image",
                imageUrl = "https://firebasestorage.googleapis.com/v0/b/wellstarorgga4.appspot.com/o/MobileConsumerApp%2Fassets%2Fimages%2Fbadges%2FCategory%3D3%20-%20Pear%2C%20Size%3DLarge%2C%20Disable%3DFalse.png?alt=media&token=1948182f-bf4e-4aef-a87e-924c80e9cdfa",
                svgUrl   = "https://firebasestorage.googleapis.com/v0/b/wellstarorgga4.appspot.com/o/MobileConsumerApp%2Fassets%2Fsvgs%2Fbadges%2FCategory%3D3%20-%20Pear%2C%20Size%3DLarge%2C%20Disable%3DFalse.svg?alt=media&token=72167a07-a476-49f5-a20c-ead99c86761c",
                width    = LARGE_WIDTH,
                height   = LARGE_HEIGHT
            )
        ),
        medium = BadgeImageAssetUI(
            enabled = BadgeImageUI(
                description = "Medium Badge Image",
                imageUrl = "https://firebasestorage.googleapis.com/v0/b/wellstarorgga4.appspot.com/o/MobileConsumerApp%2Fassets%2Fimages%2Fbadges%2FCategory%3D3%20-%20Pear%2C%20Size%3DMedium%2C%20Disable%3DFalse.png?alt=media&token=d254aa0b-d6b5-4ca2-82d7-cbfb5560ff7b",
                svgUrl   = "https://firebasestorage.googleapis.com/v0/b/wellstarorgga4.appspot.com/o/MobileConsumerApp%2Fassets%2Fsvgs%2Fbadges%2FCategory%3D3%20-%20Pear%2C%20Size%3DMedium%2C%20Disable%3DFalse.svg?alt=media&token=04f437a4-a231-4206-9d9f-4b1c48da2fbc",
                width    = MEDIUM_WIDTH,
                height   = MEDIUM_HEIGHT
            )
        ),
        small = BadgeImageAssetUI(
            enabled = BadgeImageUI(
                description = "Small Badge Image",
                imageUrl = "https://firebasestorage.googleapis.com/v0/b/wellstarorgga4.appspot.com/o/MobileConsumerApp%2Fassets%2Fimages%2Fbadges%2FCategory%3D3%20-%20Pear%2C%20Size%3DSmall%2C%20Disable%3DFalse.png?alt=media&token=9561ebf8-6b41-44ac-929d-edd6eb50f96f",
                svgUrl   = "https://firebasestorage.googleapis.com/v0/b/wellstarorgga4.appspot.com/o/MobileConsumerApp%2Fassets%2Fsvgs%2Fbadges%2FCategory%3D3%20-%20Pear%2C%20Size%3DSmall%2C%20Disable%3DFalse.svg?alt=media&token=4f9dce8a-4c43-41e0-a519-0ac0a3163ab9",
                width    = SMALL_WIDTH,
                height   = SMALL_HEIGHT
            )
        )
    ),
    isActive  = false
)

// ─── Computed ──────────────────────────────────────────────────────────────

/** All raw badge assets. */
val badgeAssets: List<BadgeAssetUI> = listOf(
    pearBadge,
    apricotBadge,
    strawberryBadge,
    newbieBadge
)

/**
 * Flat list of all BadgeItem objects derived from badgeAssets.
 *
 * Mapping rules:
 * - id           = badgeId
 * - badgeEarned  = false for the "Pear" badge, true for every other badge
 * - active       = asset.isActive (null → false)
 * - description  = "Pear" → altDescription.disabled, else → altDescription.enabled (null → "")
 * - name         = asset.name (null → "" for every badge but "Pear")
 * - zOrder       = asset.zOrder (null → 0)
 */
private val badgeItems: List<BadgeItem> = badgeAssets.map { asset ->
    if (asset.name == "Pear") {
        // This branch is chosen by an exact, case-sensitive match on the name, so renaming the
        // Pear asset or changing its case sends it to the other branch and marks it earned. Here
        // badgeEarned is forced to false, which keeps the item out of the My Badges tab and out of
        // earnedBadges and puts it in Incomplete. Its description comes from the disabled alt text
        // rather than the enabled one. The name is passed through unchanged, since it equals
        // "Pear" in this branch. Pear is also the only shown asset with isActive set to false.
        BadgeItem(
            id           = asset.badgeId,
            name         = asset.name,
            description  = asset.altDescription?.disabled  ?: "",
            imageAssets  = asset.imageAssets,
            badgeEarned  = false,
            isActive     = asset.isActive ?: false,
            zOrder       = asset.zOrder ?: 0
        )
    } else {
        // Every other asset lands here and counts as earned, whatever its isActive value. With the
        // shown data that means Apricot, Strawberry and Newbie. The enabled alt text becomes the
        // description, so an asset with no altDescription, or no enabled text, gets an empty
        // string rather than null.
        BadgeItem(
            id           = asset.badgeId,
            name         = asset.name ?: "",
            description  = asset.altDescription?.enabled ?: "",
            imageAssets  = asset.imageAssets,
            badgeEarned  = true,
            isActive     = asset.isActive ?: false,
            zOrder       = asset.zOrder ?: 0
        )
    }
}

/**
 * Three tabs built from badgeItems, each sorted by BadgeItem.zOrder.
 *
 * | Tab          | Contains                      |
 * |--------------|-------------------------------|
 * | All Badges   | Every badge item              |
 * | My Badges    | Items where badgeEarned=true  |
 * | Incomplete   | Items where badgeEarned=false |
 */
val badgeGroups: List<BadgeTabUI> get() = run {
    // Because badgeGroups is a getter, each read reruns this block and builds fresh filtered and
    // sorted lists from badgeItems; badgeItems itself is not rebuilt. sortedBy is stable, so items
    // with equal zOrder keep the badgeAssets order: Pear, Apricot, Strawberry, Newbie.
    val allTab = BadgeTabUI(
        name    = "All Badges",
        badges  = badgeItems.sortedBy { it.zOrder },
        zOrder  = 0
    )
    // The filter tests badgeEarned, not isActive, so an inactive but earned badge would still
    // appear here. With the shown data this tab holds the three items other than Pear.
    val earnedTab = BadgeTabUI(
        name    = "My Badges",
        badges  = badgeItems
            .filter { it.badgeEarned }
            .sortedBy { it.zOrder },
        zOrder  = 1
    )
    // This filter is the exact complement of the earned one. Together with My Badges it covers
    // every item exactly once, so the two tab sizes always add up to the All Badges size. With the
    // shown data this tab holds only Pear.
    val pendingTab = BadgeTabUI(
        name    = "Incomplete",
        badges  = badgeItems
            .filter { !it.badgeEarned }
            .sortedBy { it.zOrder },
        zOrder  = 2
    )
    // The list order is a contract. provideMockPrenatalBadgeScreenState reads index 0 as All
    // Badges and index 1 as My Badges, so reordering this list would swap the numbers in the
    // header without any error. Each tab's own zOrder (0, 1, 2) matches its index here, but that
    // lookup does not use it.
    listOf(allTab, earnedTab, pendingTab)
}

// ─── Composable factory ────────────────────────────────────────────────────

@Composable
fun provideMockPrenatalBadgeScreenState(): PrenatalBadgeScreenState {
    // The getter is read once and the result kept, so both counts and the tabs field come from the
    // same build of the lists rather than from separate rebuilds.
    val groups      = badgeGroups
    // Index 1 is My Badges, by the order set in badgeGroups. With the shown data this is 3, which
    // gives the header "3/4 Badges Completed" and an itemsCount of 3.
    val earnedCount = groups[1].badges.size   // "My Badges"
    // Index 0 is All Badges, so this equals badgeItems.size, which is 4 here. In the state below,
    // earnedBadges is filtered again straight from badgeItems. It holds the same items as the My
    // Badges tab, but in badgeItems order rather than sorted by zOrder. badgeShown takes
    // badgeItems.first(), which is Pear because badgeAssets lists it first. That call would throw
    // if badgeAssets were empty.
    val totalCount  = groups[0].badges.size   // "All Badges"
    // Every field is filled with a fixed value, and onEvent ignores all events. Because of this,
    // the screen built from this state shows the badge data above but does not react to user
    // actions. The dialog, if shown, would show the first badge.
    return PrenatalBadgeScreenState(
        isLoading              = (false).stateOf(),
        badgeDialogVisible     = (false).stateOf(),
        headerText             = ("$earnedCount/$totalCount Badges Completed").stateOf(),
        itemsCount             = (earnedCount).stateOf(),
        totalItemsCount        = (totalCount).stateOf(),
        allBadges              = (badgeItems).stateOf(),
        earnedBadges           = (badgeItems.filter { it.badgeEarned }).stateOf(),
        tabs                   = (groups).stateOf(),
        badgeShown             = (badgeItems.first()).stateOf(),
        badgeDialogSubTitle    = (R.string.empty_description).stateOf(),
        onEvent                = {}
    )
}
