/*
 * Runs one of seventeen jobs chosen by an integer kind, each casting the single stored source to
 * the type that job expects and returning the result through the Supplier interface. Kinds 1 and 3
 * to 12 each inflate one activity's layout, look up every required child view by id, and wrap the
 * views in a binding object; the first missing id throws a NullPointerException naming that id.
 * Kinds 0, 2, 13, 14 and 15 fetch the Bluetooth adapter, schedule a host callback, open shared
 * preferences once, clear a field, or return the result of a view model owner call. Every other
 * kind decodes an ImageRequest into a drawable. The decode reads the bounds from a peek, reads the
 * EXIF orientation from a second peek, sets BitmapFactory options for config, sampling and
 * density, decodes once, then flips and rotates the pixels into a new bitmap.
 */
package app.binding

import app.bitmap.ConfigHelper
import app.databinding.CompassBinding
import app.databinding.EmptyBinding
import app.databinding.FormBinding
import app.databinding.GoldPriceBinding
import app.databinding.LanguageBinding
import app.databinding.ListBinding
import app.databinding.MetalDetectorBinding
import app.databinding.OnBoardingBinding
import app.databinding.PremiumBinding
import app.databinding.ProfileBinding
import app.databinding.SettingsBinding
import app.errors.UnknownValueException
import app.exif.ExifReader
import app.function.Supplier
import app.host.Callback
import app.host.Host
import app.image.decode.DecodeResult
import app.image.decode.Defaults
import app.image.decode.DensityTarget
import app.image.decode.ExifInput
import app.image.decode.ImageRequest
import app.image.decode.MimeTypes
import app.image.decode.Orientation
import app.image.request.RequestOptions
import app.image.size.Size
import app.image.source.ErrorCatcher
import app.image.source.ImageSource
import app.image.util.DimensionUtils
import app.io.ForwardingSource
import app.io.InputStreamAdapter
import app.lang.UnitObject
import app.prefs.ConsentChecker
import app.prefs.NativeAdViewPopulator
import app.streams.Streams
import app.util.BundleBuilder
import app.view.TopicsResponseMapper
import android.bluetooth.BluetoothManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.ScrollView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.lifecycle.i0_2
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textview.MaterialTextView
import com.jjoe64.graphview.GraphView
import com.renviria.metalscanner.R
import com.renviria.metalscanner.compass.CompassActivity
import com.renviria.metalscanner.onboarding.OnBoardingActivity
import com.renviria.metalscanner.ui.GoldPriceActivity
import com.renviria.metalscanner.ui.LandingActivity
import com.renviria.metalscanner.ui.detector.MetalDetectorActivity
import com.renviria.metalscanner.ui.feed.FeedBackActivity
import com.renviria.metalscanner.ui.home.HomeActivity
import com.renviria.metalscanner.ui.language.LanguageActivity
import com.renviria.metalscanner.ui.premium.PremiumActivity
import com.renviria.metalscanner.ui.setting.SettingActivity
import com.renviria.metalscanner.ui.splash.SplashActivity
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator

/**
 * Pairs a job selector with its input. Both are fixed at construction, and each call to invoke
 * runs the job again; only kind 13 keeps a result between calls. The source must have the runtime
 * type that the chosen kind casts it to, or invoke throws a ClassCastException before doing any
 * work.
 */
class ViewBindingProvider (
    @JvmField val kind : Int,
    @JvmField val source : Any
) : Supplier<Any?>
{
    
    /**
     * Dispatches on kind. Each branch either returns or throws, so no value falls out of the when.
     * Branches with nothing to return give UnitObject.
     */
    override fun invoke() : Any? {
        when(kind) {
            
            // BluetoothManager.getAdapter returns null on a device without Bluetooth, so a caller
            // of this kind gets null rather than an exception and must handle it.
            0 -> return ((source as BluetoothController).context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
    
            1 -> {
                // Every layout kind follows the same steps: inflate with no parent, look up each
                // id, check it, then build the binding. This kind uses the compass layout.
                val inflater = (source as CompassActivity).layoutInflater
                // A null parent with attachToRoot false returns the root view detached, so the
                // caller decides where it is attached.
                val rootView = inflater.inflate(R.layout.compass , null , false)
                
                
                // findChildViewById returns null when the id is absent from the inflated tree. The
                // check after each lookup in every layout branch turns that null into a
                // NullPointerException whose message carries the id's full resource name, so the
                // first missing view ends the branch.
                val linearAdView = TopicsResponseMapper.findChildViewById(R.id.adView, rootView) as LinearLayout?
                if (linearAdView == null){
                    throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.adView)}")
                }
                
                
                // Each lookup here must succeed before the binding is returned, so the layout has
                // to contain every id this branch searches for, whether or not the view is passed
                // to the binding.
                val constraintLayout = TopicsResponseMapper.findChildViewById(R.id.constraint, rootView) as ConstraintLayout?
                if (constraintLayout == null){
                    throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.constraint)}")
                }
                
                
                val iconProfile = TopicsResponseMapper.findChildViewById(R.id.iconProfile, rootView) as ShapeableImageView?
                if (iconProfile == null){
                    throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.iconProfile)}")
                }
                
                
                val iconPremium = TopicsResponseMapper.findChildViewById(R.id.iconPremium, rootView) as ShapeableImageView?
                if (iconPremium == null){
                    throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.iconPremium)}")
                }
                
                
                // The cast after each lookup fixes the view type the layout must declare for this
                // id. A view of another type throws a ClassCastException rather than the
                // missing-view error.
                val imageIcon = TopicsResponseMapper.findChildViewById(R.id.imageIcon, rootView) as ShapeableImageView?
                if (imageIcon == null){
                    throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.imageIcon)}")
                }
                
                
                val back = TopicsResponseMapper.findChildViewById(R.id.back, rootView) as MaterialButton?
                if (back == null){
                    throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.back)}")
                }
                
                
                val txtAngle = TopicsResponseMapper.findChildViewById(R.id.txtAngle, rootView) as MaterialTextView?
                if (txtAngle == null){
                    throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.txtAngle)}")
                }
                
                
                val txtDirection = TopicsResponseMapper.findChildViewById(R.id.txtDirection, rootView) as MaterialTextView?
                if (txtDirection == null){
                    throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.txtDirection)}")
                }
                
                
                val txtHeading = TopicsResponseMapper.findChildViewById(R.id.txtHeading, rootView) as MaterialTextView?
                if (txtHeading == null){
                    throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.txtHeading)}")
                }
                
                // Casting the root in the middle of the lookups throws a ClassCastException if the
                // layout's top element is not a ConstraintLayout. The lookups after this line
                // still search from the same root.
                val root = rootView as ConstraintLayout
                
                val txtTitle = TopicsResponseMapper.findChildViewById(R.id.txtTitle, rootView) as MaterialTextView?
                if (txtTitle == null){
                    throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.txtTitle)}")
                }
                
                
                val view1 = TopicsResponseMapper.findChildViewById(R.id.view1, rootView) as ShapeableImageView?
                if (view1 == null){
                    throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.view1)}")
                }
                
                
                val view2 = TopicsResponseMapper.findChildViewById(R.id.view2, rootView) as ShapeableImageView?
                if (view2 == null){
                    throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.view2)}")
                }
                
                
                val view3 = TopicsResponseMapper.findChildViewById(R.id.view3, rootView) as ShapeableImageView?
                if (view3 == null){
                    throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.view3)}")
                }
                
                // The arguments are positional, so their order must follow the binding's
                // constructor: the root, the ad container, the three icons, the back button, the
                // three text views, then the three image views.
                return CompassBinding(
                    root,
                    linearAdView ,
                    iconProfile ,
                    iconPremium ,
                    imageIcon ,
                    back ,
                    txtAngle ,
                    txtDirection,
                    txtHeading ,
                    view1 ,
                    view2,
                    view3
                )
            }
            
            
            // Builds one Callback from the host and 0, hands it to the host's scheduler and
            // returns at once. The callback runs whenever that scheduler runs it, not inside this
            // call.
            2 -> {
                val hostContainer = source as Host
                hostContainer.scheduler().schedule(Callback(hostContainer, 0))
                return UnitObject
            }
            
            3 -> {
                // Onboarding layout. It follows the kind 1 pattern, but the dots indicator is
                // found by id dots_indicator and the title by txtOnBoardTitle.
                val inflater = (source as OnBoardingActivity).layoutInflater
                val rootView = inflater.inflate(R.layout.activity_on_board , null , false)
                
                
                val adView = TopicsResponseMapper.findChildViewById(R.id.adView, rootView) as LinearLayout?
                if (adView == null){
                    throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.adView)}")
                }
                
                
                val appLogo = TopicsResponseMapper.findChildViewById(R.id.appLogo, rootView) as ShapeableImageView?
                if (appLogo == null){
                    throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.appLogo)}")
                }
                
                
                val viewpager2 = TopicsResponseMapper.findChildViewById(R.id.viewpager2, rootView) as ViewPager2?
                if (viewpager2 == null){
                    throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.viewpager2)}")
                }
                
                
                val dotsIndicator = TopicsResponseMapper.findChildViewById(R.id.dots_indicator, rootView) as DotsIndicator?
                if (dotsIndicator == null){
                    throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.dots_indicator)}")
                }
                
                
                // A Guideline is a layout helper view, but here it is still a required id: a
                // layout without it fails this branch.
                val guideline = TopicsResponseMapper.findChildViewById(R.id.guideline, rootView) as Guideline?
                if (guideline == null){
                    throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.guideline)}")
                }
                
                
                val next = TopicsResponseMapper.findChildViewById(R.id.next, rootView) as MaterialButton?
                if (next == null){
                    throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.next)}")
                }
                
                
                val txtTitle = TopicsResponseMapper.findChildViewById(R.id.txtOnBoardTitle, rootView) as MaterialTextView?
                if (txtTitle == null){
                    throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.txtOnBoardTitle)}")
                }
                
                
                val txtDesc = TopicsResponseMapper.findChildViewById(R.id.txtDesc, rootView) as MaterialTextView?
                if (txtDesc == null){
                    throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.txtDesc)}")
                }
                
                // The root is cast to ConstraintLayout only while building the binding, so a root
                // of another type fails here, after all the lookups have passed.
                return OnBoardingBinding(
                    rootView as ConstraintLayout,
                    adView ,
                    appLogo ,
                    viewpager2 ,
                    dotsIndicator ,
                    next ,
                    txtTitle,
                    txtDesc
                )
            }
            
            4 -> {
                // Gold price layout, with three required views.
                val inflater = (source as GoldPriceActivity).layoutInflater
                val rootView = inflater.inflate(R.layout.activity_gold_price , null , false)
                
                
                val adProgress = TopicsResponseMapper.findChildViewById(R.id.ad_progress, rootView) as ProgressBar?
                if (adProgress == null){
                    throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.ad_progress)}")
                }
                
                
                // The value named back is the MaterialToolbar with id toolbar.
                val back = TopicsResponseMapper.findChildViewById(R.id.toolbar, rootView) as MaterialToolbar?
                if (back == null){
                    throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.toolbar)}")
                }
                
                
                val webView = TopicsResponseMapper.findChildViewById(R.id.webView, rootView) as WebView?
                if (webView == null){
                    throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.webView)}")
                }
                
                // The binding takes the root, the ad progress bar, the toolbar and the web view,
                // in that order.
                return GoldPriceBinding(
                    rootView as ConstraintLayout,
                    adProgress ,
                    back ,
                    webView
                )
            }
            
            5 -> {
                // Landing layout. It is searched the same way as kind 1, but it is a different
                // layout, so the same ids can sit in different places here.
                val inflater = (source as LandingActivity).layoutInflater
                val rootView = inflater.inflate(R.layout.activity_landing , null , false)
                
                
                val linearAdView = TopicsResponseMapper.findChildViewById(R.id.adView, rootView) as LinearLayout?
                if (linearAdView == null){
                    throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.adView)}")
                }
                
                
                val iconProfile = TopicsResponseMapper.findChildViewById(R.id.iconProfile, rootView) as ShapeableImageView?
                if (iconProfile == null){
                    throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.iconProfile)}")
                }
                
                
                // Unlike kind 1, the premium icon is looked up by id imgPremium. The value keeps
                // the name iconPremium.
                val iconPremium = TopicsResponseMapper.findChildViewById(R.id.imgPremium, rootView) as ShapeableImageView?
                if (iconPremium == null){
                    throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.imgPremium)}")
                }
                
                
                val txtTitle = TopicsResponseMapper.findChildViewById(R.id.txtTitle, rootView) as MaterialTextView?
                if (txtTitle == null){
                    throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.txtTitle)}")
                }
                
                
                val view1 = TopicsResponseMapper.findChildViewById(R.id.view1, rootView) as ShapeableImageView?
                if (view1 == null){
                    throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.view1)}")
                }
                
                
                // The RecyclerView is only found and typed here. Its adapter and layout manager
                // are not set in this branch.
                val rvLanding = TopicsResponseMapper.findChildViewById(R.id.rvLanding, rootView) as RecyclerView?
                if (rvLanding == null){
                    throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.rvLanding)}")
                }
                
                
                val view2 = TopicsResponseMapper.findChildViewById(R.id.view2, rootView) as ShapeableImageView?
                if (view2 == null){
                    throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.view2)}")
                }
                
                // ListBinding gets the root, ad container, profile icon, premium icon, title,
                // first image, list, then second image.
                return ListBinding(
                    rootView as ConstraintLayout,
                    linearAdView ,
                    iconProfile ,
                    iconPremium ,
                    txtTitle ,
                    view1 ,
                    rvLanding ,
                    view2
                )
            }
            
            6 -> {
                // Metal detector layout. All nine lookups must pass, including ones not handed to
                // the binding.
                val inflater = (source as MetalDetectorActivity).layoutInflater
                val rootView = inflater.inflate(R.layout.activity_metal_detector , null , false)
                
                
                val linearAdView = TopicsResponseMapper.findChildViewById(R.id.adView, rootView) as LinearLayout?
                if (linearAdView == null){
                    throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.adView)}")
                }
                
                
                val imgBack = TopicsResponseMapper.findChildViewById(R.id.imgBack, rootView) as ShapeableImageView?
                if (imgBack == null){
                    throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.imgBack)}")
                }
                
                
                val btnHome = TopicsResponseMapper.findChildViewById(R.id.btnHome, rootView) as ShapeableImageView?
                if (btnHome == null){
                    throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.btnHome)}")
                }
                
                
                val textView6 = TopicsResponseMapper.findChildViewById(R.id.textView6, rootView) as MaterialTextView?
                if (textView6 == null){
                    throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.textView6)}")
                }
                
                
                // The GraphView cast needs the layout to declare that library's view class for id
                // graphView.
                val graphView = TopicsResponseMapper.findChildViewById(R.id.graphView, rootView) as GraphView?
                if (graphView == null){
                    throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.graphView)}")
                }
                
                
                val txtGaus = TopicsResponseMapper.findChildViewById(R.id.txtGaus, rootView) as MaterialTextView?
                if (txtGaus == null){
                    throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.txtGaus)}")
                }
                
                
                val txtTesla = TopicsResponseMapper.findChildViewById(R.id.txtTesla, rootView) as MaterialTextView?
                if (txtTesla == null){
                    throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.txtTesla)}")
                }
                
                
                val imgShare = TopicsResponseMapper.findChildViewById(R.id.imgShare, rootView) as ShapeableImageView?
                if (imgShare == null){
                    throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.imgShare)}")
                }
                
                
                val toolbar = TopicsResponseMapper.findChildViewById(R.id.toolbar, rootView) as MaterialToolbar?
                if (toolbar == null){
                    throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.toolbar)}")
                }
                
                // The argument order differs from the other cases here: the ad container comes
                // first and the root second, then the toolbar, the gauss text and the graph.
                return MetalDetectorBinding(
                    linearAdView,
                    rootView as ConstraintLayout ,
                    toolbar,
                    txtGaus,
                    graphView
                )
            }
            
            7 -> {
                // Feedback layout. Its root must be a ConstraintLayout.
                val inflater = (source as FeedBackActivity).layoutInflater
                val rootView = inflater.inflate(R.layout.activity_feed_back , null , false)
                
                
                val constraintLayout = TopicsResponseMapper.findChildViewById(R.id.constraint, rootView) as ConstraintLayout?
                if (constraintLayout == null){
                    throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.constraint)}")
                }
                
                
                // The value named coverPhoto is the image with id iconProfile.
                val coverPhoto = TopicsResponseMapper.findChildViewById(R.id.iconProfile, rootView) as ShapeableImageView?
                if (coverPhoto == null){
                    throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.iconProfile)}")
                }
                
                
                val lytMessage = TopicsResponseMapper.findChildViewById(R.id.lytMessage, rootView) as MaterialCardView?
                if (lytMessage == null){
                    throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.lytMessage)}")
                }
                
                
                // The feedback input is a TextInputEditText, not a MaterialTextView, so the layout
                // must declare exactly that type for id txtFeedback.
                val txtFeedback = TopicsResponseMapper.findChildViewById(R.id.txtFeedback, rootView) as TextInputEditText?
                if (txtFeedback == null){
                    throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.txtFeedback)}")
                }
                
                
                val txtTitle = TopicsResponseMapper.findChildViewById(R.id.txtTitle, rootView) as MaterialTextView?
                if (txtTitle == null){
                    throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.txtTitle)}")
                }
                
                
                val txtSendFeedback = TopicsResponseMapper.findChildViewById(R.id.txtSendFeedback, rootView) as MaterialButton?
                if (txtSendFeedback == null){
                    throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.txtSendFeedback)}")
                }
                
                // FormBinding takes the root, the image, the input field and the send button.
                return FormBinding(
                    rootView as ConstraintLayout,
                    coverPhoto ,
                    txtFeedback ,
                    txtSendFeedback
                )
            }
            
            8 -> {
                val inflater = (source as HomeActivity).layoutInflater
                // The home activity inflates activity_main2. The binding step below casts its root
                // to a ScrollView, not a ConstraintLayout.
                val rootView = inflater.inflate(R.layout.activity_main2 , null , false)
                
                
                val linearAdView = TopicsResponseMapper.findChildViewById(R.id.adView, rootView) as LinearLayout?
                if (linearAdView == null){
                    throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.adView)}")
                }
                
                
                val constraintLayout = TopicsResponseMapper.findChildViewById(R.id.constraint, rootView) as ConstraintLayout?
                if (constraintLayout == null){
                    throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.constraint)}")
                }
                
                
                val iconFeedBack = TopicsResponseMapper.findChildViewById(R.id.iconFeedBack, rootView) as ShapeableImageView?
                if (iconFeedBack == null){
                    throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.iconFeedBack)}")
                }
                
                
                // Several ids in this layout are ConstraintLayout rows rather than views. Their
                // cast is as strict as the casts for icons and text.
                val lytFeedBack = TopicsResponseMapper.findChildViewById(R.id.lytFeedBack, rootView) as ConstraintLayout?
                if (lytFeedBack == null){
                    throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.lytFeedBack)}")
                }
                
                
                val lytLovePhoto = TopicsResponseMapper.findChildViewById(R.id.lytLovePhoto, rootView) as ConstraintLayout?
                if (lytLovePhoto == null){
                    throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.lytLovePhoto)}")
                }
                
                
                val iconLovePhoto = TopicsResponseMapper.findChildViewById(R.id.iconLovePhoto, rootView) as ShapeableImageView?
                if (iconLovePhoto == null){
                    throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.iconLovePhoto)}")
                }
                
                
                val iconPolicy = TopicsResponseMapper.findChildViewById(R.id.iconPolicy, rootView) as ShapeableImageView?
                if (iconPolicy == null){
                    throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.iconPolicy)}")
                }
                
                
                val lytPolicy = TopicsResponseMapper.findChildViewById(R.id.lytPolicy, rootView) as ConstraintLayout?
                if (lytPolicy == null){
                    throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.lytPolicy)}")
                }
                
                
                val iconRate = TopicsResponseMapper.findChildViewById(R.id.iconRate, rootView) as ShapeableImageView?
                if (iconRate == null){
                    throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.iconRate)}")
                }
                
                
                // The value named iconShare is the image with id view2.
                val iconShare = TopicsResponseMapper.findChildViewById(R.id.view2, rootView) as ShapeableImageView?
                if (iconShare == null){
                    throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.view2)}")
                }
                
                
                val mainLayout = TopicsResponseMapper.findChildViewById(R.id.mainLayout, rootView) as ConstraintLayout?
                if (mainLayout == null){
                    throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.mainLayout)}")
                }
                
                
                val profilePhoto = TopicsResponseMapper.findChildViewById(R.id.profilePhoto, rootView) as ShapeableImageView?
                if (profilePhoto == null){
                    throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.profilePhoto)}")
                }
                
                // The binding is given the root as a ScrollView and eight values in all. Seven of
                // them come from the lookups above.
                return ProfileBinding(
                    rootView as ScrollView,
                    linearAdView,
                    lytFeedBack,
                    lytLovePhoto,
                    lytPolicy,
                    iconRate,
                    iconShare,
                    mainLayout
                )
            }
            
            9 -> {
                // Language layout, with four required views under a ConstraintLayout root.
                val inflater = (source as LanguageActivity).layoutInflater
                val rootView = inflater.inflate(R.layout.activity_language , null , false)
                
                
                val linearAdView = TopicsResponseMapper.findChildViewById(R.id.adView, rootView) as LinearLayout?
                if (linearAdView == null){
                    throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.adView)}")
                }
                
                
                val iconLang = TopicsResponseMapper.findChildViewById(R.id.iconLang, rootView) as ShapeableImageView?
                if (iconLang == null){
                    throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.iconLang)}")
                }
                
                
                val rvLanguage = TopicsResponseMapper.findChildViewById(R.id.rvLanguage, rootView) as RecyclerView?
                if (rvLanguage == null){
                    throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.rvLanguage)}")
                }
                
                
                val toolbar = TopicsResponseMapper.findChildViewById(R.id.toolbar, rootView) as MaterialToolbar?
                if (toolbar == null){
                    throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.toolbar)}")
                }
                
                // LanguageBinding takes the root, the ad container, the language icon, the list
                // and the toolbar.
                return LanguageBinding(
                    rootView as ConstraintLayout,
                    linearAdView ,
                    iconLang,
                    rvLanguage,
                    toolbar
                )
            }
            
            10 -> {
                val inflater = (source as PremiumActivity).layoutInflater
                // Premium layout. Its root is a ScrollView and it has twenty required views, more
                // than any other branch.
                val rootView = inflater.inflate(R.layout.activity_premium , null , false)
                
                
                val adId = TopicsResponseMapper.findChildViewById(R.id.adId, rootView) as MaterialTextView?
                if (adId == null){
                    throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.adId)}")
                }
                
                
                val adLogo = TopicsResponseMapper.findChildViewById(R.id.adLogo, rootView) as ShapeableImageView?
                if (adLogo == null){
                    throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.adLogo)}")
                }
                
                
                val adSubText = TopicsResponseMapper.findChildViewById(R.id.adSubText, rootView) as MaterialTextView?
                if (adSubText == null){
                    throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.adSubText)}")
                }
                
                
                val adText = TopicsResponseMapper.findChildViewById(R.id.adText, rootView) as MaterialTextView?
                if (adText == null){
                    throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.adText)}")
                }
                
                
                // The value named back is the image with id btnHome.
                val back = TopicsResponseMapper.findChildViewById(R.id.btnHome, rootView) as ShapeableImageView?
                if (back == null){
                    throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.btnHome)}")
                }
                
                
                val point1 = TopicsResponseMapper.findChildViewById(R.id.point1, rootView) as ShapeableImageView?
                if (point1 == null){
                    throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.point1)}")
                }
                
                
                val point2 = TopicsResponseMapper.findChildViewById(R.id.point2, rootView) as ShapeableImageView?
                if (point2 == null){
                    throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.point2)}")
                }
                
                
                val point3 = TopicsResponseMapper.findChildViewById(R.id.point3, rootView) as ShapeableImageView?
                if (point3 == null){
                    throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.point3)}")
                }
                
                
                val recover = TopicsResponseMapper.findChildViewById(R.id.recover, rootView) as MaterialTextView?
                if (recover == null){
                    throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.recover)}")
                }
                
                
                val vdMonth = TopicsResponseMapper.findChildViewById(R.id.vdMonth, rootView) as MaterialCardView?
                if (vdMonth == null){
                    throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.vdMonth)}")
                }
                
                
                val virtualMonth = TopicsResponseMapper.findChildViewById(R.id.virtualMonth, rootView) as MaterialTextView?
                if (virtualMonth == null){
                    throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.virtualMonth)}")
                }
                
                
                val txtDiscountAmount = TopicsResponseMapper.findChildViewById(R.id.txtDiscountAmount, rootView) as MaterialTextView?
                if (txtDiscountAmount == null){
                    throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.txtDiscountAmount)}")
                }
                
                
                // The value named virtualYear is the card with id vdYear, while the id
                // virtualMonth above is a text view. The card and the text are different views.
                val virtualYear = TopicsResponseMapper.findChildViewById(R.id.vdYear, rootView) as MaterialCardView?
                if (virtualYear == null){
                    throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.vdYear)}")
                }
                
                
                val txtVirtualYearDiscount = TopicsResponseMapper.findChildViewById(R.id.txtVirtualYearDiscount, rootView) as MaterialTextView?
                if (txtVirtualYearDiscount == null){
                    throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.txtVirtualYearDiscount)}")
                }
                
                
                val txtDiscountPrice = TopicsResponseMapper.findChildViewById(R.id.txtDiscountPrice, rootView) as MaterialTextView?
                if (txtDiscountPrice == null){
                    throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.txtDiscountPrice)}")
                }
                
                
                // Here view1 is cast to MaterialCardView, whereas the compass and landing layouts
                // cast their view1 to ShapeableImageView. Each cast follows its own layout, not
                // the id name.
                val view1 = TopicsResponseMapper.findChildViewById(R.id.view1, rootView) as MaterialCardView?
                if (view1 == null){
                    throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.view1)}")
                }
                
                
                val btnContinue = TopicsResponseMapper.findChildViewById(R.id.btnContinue, rootView) as MaterialButton?
                if (btnContinue == null){
                    throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.btnContinue)}")
                }
                
                
                val txtDiscountUnit = TopicsResponseMapper.findChildViewById(R.id.txtDiscountUnit, rootView) as MaterialTextView?
                if (txtDiscountUnit == null){
                    throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.txtDiscountUnit)}")
                }
                
                
                // The value named vdNoDYear is the text with id vdNoYear. The next two lookups
                // also use ids that differ from their value names.
                val vdNoDYear = TopicsResponseMapper.findChildViewById(R.id.vdNoYear, rootView) as MaterialTextView?
                if (vdNoDYear == null){
                    throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.vdNoYear)}")
                }
                
                
                val vdDiscountLayout = TopicsResponseMapper.findChildViewById(R.id.lytDiscountVirtualDevice, rootView) as MaterialCardView?
                if (vdDiscountLayout == null){
                    throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.lytDiscountVirtualDevice)}")
                }
                
                
                val vdNoDYearDiscount = TopicsResponseMapper.findChildViewById(R.id.txtVirtualDeviceDiscount, rootView) as MaterialTextView?
                if (vdNoDYearDiscount == null){
                    throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.txtVirtualDeviceDiscount)}")
                }
                
                // PremiumBinding gets the ScrollView root and twelve of the views above, in the
                // order its constructor lists them.
                return PremiumBinding(
                    rootView as ScrollView,
                    back,
                    point1,
                    point2,
                    point3,
                    vdMonth,
                    virtualMonth,
                    virtualYear,
                    txtVirtualYearDiscount,
                    txtDiscountPrice,
                    btnContinue,
                    vdDiscountLayout,
                    vdNoDYearDiscount
                )
            }
            
            11 -> {
                val inflater = (source as SettingActivity).layoutInflater
                // Settings layout, with twenty-four required views under a ConstraintLayout root.
                val rootView = inflater.inflate(R.layout.activity_setting , null , false)
                
                
                // The value named txtTitle is the text with id ad_headline.
                val txtTitle = TopicsResponseMapper.findChildViewById(R.id.ad_headline, rootView) as MaterialTextView?
                if (txtTitle == null){
                    throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.ad_headline)}")
                }
                
                
                // The value named lytMain is the LinearLayout with id adView.
                val lytMain = TopicsResponseMapper.findChildViewById(R.id.adView, rootView) as LinearLayout?
                if (lytMain == null){
                    throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.adView)}")
                }
                
                
                // btnVibrate, btnFlash and the virtual message control are SwitchMaterial toggles.
                // Each id must be declared as that type.
                val btnVibrate = TopicsResponseMapper.findChildViewById(R.id.btnVibrate, rootView) as SwitchMaterial?
                if (btnVibrate == null){
                    throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.btnVibrate)}")
                }
                
                
                val lytPremium = TopicsResponseMapper.findChildViewById(R.id.lytPremium, rootView) as MaterialCardView?
                if (lytPremium == null){
                    throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.lytPremium)}")
                }
                
                
                val mSettingEnableVibration = TopicsResponseMapper.findChildViewById(R.id.mSettingVibration, rootView) as MaterialTextView?
                if (mSettingEnableVibration == null){
                    throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.mSettingVibration)}")
                }
                
                
                val mSettingFlash = TopicsResponseMapper.findChildViewById(R.id.mSettingFlash, rootView) as MaterialTextView?
                if (mSettingFlash == null){
                    throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.mSettingFlash)}")
                }
                
                
                val mTxtNotify = TopicsResponseMapper.findChildViewById(R.id.txtEnableNotify, rootView) as MaterialTextView?
                if (mTxtNotify == null){
                    throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.txtEnableNotify)}")
                }
                
                
                val mTxtFlash = TopicsResponseMapper.findChildViewById(R.id.mTxtFlash, rootView) as MaterialTextView?
                if (mTxtFlash == null){
                    throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.mTxtFlash)}")
                }
                
                
                val imgVibrate = TopicsResponseMapper.findChildViewById(R.id.imgVibrate, rootView) as ShapeableImageView?
                if (imgVibrate == null){
                    throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.imgVibrate)}")
                }
                
                
                val imgFlash = TopicsResponseMapper.findChildViewById(R.id.imgFlash, rootView) as ShapeableImageView?
                if (imgFlash == null){
                    throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.imgFlash)}")
                }
                
                
                val lytFlash = TopicsResponseMapper.findChildViewById(R.id.lytFlash, rootView) as ConstraintLayout?
                if (lytFlash == null){
                    throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.lytFlash)}")
                }
                
                
                val txtFlash = TopicsResponseMapper.findChildViewById(R.id.txtFlash, rootView) as MaterialTextView?
                if (txtFlash == null){
                    throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.txtFlash)}")
                }
                
                
                val txtPremium = TopicsResponseMapper.findChildViewById(R.id.txtPremium, rootView) as MaterialTextView?
                if (txtPremium == null){
                    throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.txtPremium)}")
                }
                
                
                val btnRate = TopicsResponseMapper.findChildViewById(R.id.btnRate, rootView) as MaterialButton?
                if (btnRate == null){
                    throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.btnRate)}")
                }
                
                
                val txtRate = TopicsResponseMapper.findChildViewById(R.id.txtRate, rootView) as MaterialTextView?
                if (txtRate == null){
                    throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.txtRate)}")
                }
                
                
                val txtShare = TopicsResponseMapper.findChildViewById(R.id.txtShare, rootView) as MaterialTextView?
                if (txtShare == null){
                    throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.txtShare)}")
                }
                
                
                val txtVersion = TopicsResponseMapper.findChildViewById(R.id.txtVersion, rootView) as MaterialTextView?
                if (txtVersion == null){
                    throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.txtVersion)}")
                }
                
                
                val btnFlash = TopicsResponseMapper.findChildViewById(R.id.btnFlash, rootView) as SwitchMaterial?
                if (btnFlash == null){
                    throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.btnFlash)}")
                }
                
                
                // The value named back is the MaterialToolbar with id toolbar.
                val back = TopicsResponseMapper.findChildViewById(R.id.toolbar, rootView) as MaterialToolbar?
                if (back == null){
                    throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.toolbar)}")
                }
                
                
                val imgSignName = TopicsResponseMapper.findChildViewById(R.id.imgSignName, rootView) as ShapeableImageView?
                if (imgSignName == null){
                    throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.imgSignName)}")
                }
                
                
                val mSignName = TopicsResponseMapper.findChildViewById(R.id.mSignName, rootView) as ConstraintLayout?
                if (mSignName == null){
                    throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.mSignName)}")
                }
                
                
                val mTxtSignName = TopicsResponseMapper.findChildViewById(R.id.mTxtSignName, rootView) as MaterialTextView?
                if (mTxtSignName == null){
                    throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.mTxtSignName)}")
                }
                
                
                val mTxtVirtualMessage = TopicsResponseMapper.findChildViewById(R.id.mTxtVirtualMessage, rootView) as MaterialTextView?
                if (mTxtVirtualMessage == null){
                    throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.mTxtVirtualMessage)}")
                }
                
                
                val txtVirtualMessage = TopicsResponseMapper.findChildViewById(R.id.txtVirtualMessage, rootView) as MaterialTextView?
                if (txtVirtualMessage == null){
                    throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.txtVirtualMessage)}")
                }
                
                
                // The value named mVittualMessage is the switch with id mVirtualDeviceMessage.
                val mVittualMessage = TopicsResponseMapper.findChildViewById(R.id.mVirtualDeviceMessage, rootView) as SwitchMaterial?
                if (mVittualMessage == null){
                    throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.mVirtualDeviceMessage)}")
                }
                
                // SettingsBinding takes sixteen values in a fixed order: the root first, then a
                // selection of the views above.
                return SettingsBinding(
                    rootView as ConstraintLayout,
                    txtTitle,
                    lytMain ,
                    btnVibrate ,
                    mSettingEnableVibration,
                    mSettingFlash,
                    mTxtNotify,
                    lytFlash,
                    btnRate,
                    txtRate,
                    txtShare,
                    btnFlash ,
                    back,
                    mSignName,
                    mTxtVirtualMessage,
                    mVittualMessage
                )
            }
            
            12 -> {
                val inflater = (source as SplashActivity).layoutInflater
                // Splash layout. The binding keeps only the root, yet all five lookups below must
                // succeed before the root is returned.
                val rootView = inflater.inflate(R.layout.activity_splash , null , false)
                
                
                val no = TopicsResponseMapper.findChildViewById(R.id.no, rootView) as MaterialTextView?
                if (no == null){
                    throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.no)}")
                }
                
                
                val txtYesValue = TopicsResponseMapper.findChildViewById(R.id.txtYesValue, rootView) as MaterialTextView?
                if (txtYesValue == null){
                    throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.txtYesValue)}")
                }
                
                
                val progressBar = TopicsResponseMapper.findChildViewById(R.id.progressBar, rootView) as LinearProgressIndicator?
                if (progressBar == null){
                    throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.progressBar)}")
                }
                
                
                val appLogo = TopicsResponseMapper.findChildViewById(R.id.splashLogo, rootView) as ShapeableImageView?
                if (appLogo == null){
                    throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.splashLogo)}")
                }
                
                
                val txtLoading = TopicsResponseMapper.findChildViewById(R.id.txtLoading, rootView) as MaterialTextView?
                if (txtLoading == null){
                    throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.txtLoading)}")
                }
                
                // A root that is not a ConstraintLayout fails at this cast, after every lookup has
                // passed.
                return EmptyBinding(
                    rootView as ConstraintLayout
                )
            }
            
            13->{
                // Only the context of the ConsentChecker is used. The file name comes from the
                // string resource preference_file_key.
                val context = (source as ConsentChecker).context
                // The preferences are opened once and kept in a static field. Later calls reuse
                // the first instance whatever context they pass.
                if (NativeAdViewPopulator.sharedPreferences == null) {
                    NativeAdViewPopulator.sharedPreferences = context.getSharedPreferences(context.getString(R.string.preference_file_key), Context.MODE_PRIVATE)
                }
                
                // The field is set just above whenever it was null, so the assertion holds for a
                // call on this thread.
                return NativeAdViewPopulator.sharedPreferences!!
            }
            
            // Sets field m on the source to null and returns UnitObject. Nothing else is read or
            // changed.
            14 -> {
                (source as androidx.lifecycle.i).m = null
                return UnitObject
            }
            // Returns whatever i0_2.f gives for the source, cast to ViewModelStoreOwner.
            15 -> return i0_2.f(source as ViewModelStoreOwner)
            else ->{
                // Every kind outside 0 to 15 lands here, so the source must be an ImageRequest.
                // One Options object serves both the bounds pass and the real decode. The bounds
                // pass fills outWidth, outHeight, outMimeType and outConfig, and later steps read
                // those fields.
                val options = BitmapFactory.Options()
                val request = source as ImageRequest
                val imageSource: ImageSource = request.source
                val stream = imageSource.openSource()
                // ErrorCatcher sits between the raw stream and every reader. BitmapFactory reports
                // a failure by returning null rather than throwing, so after each pass the code
                // checks errorWrapper.exception and rethrows the recorded error.
                val errorWrapper = ErrorCatcher(stream)
                // safeSource is the one buffered source for the whole decode. The bounds and EXIF
                // passes read through ForwardingSource wrappers on it, and only the final decode
                // consumes and closes it.
                val safeSource = Streams.buffer(errorWrapper)
                
                // Read only the bounds first, from a peek so the source can be read again.
                options.inJustDecodeBounds = true
                val boundsSource = Streams.buffer(ForwardingSource(safeSource))
                // With inJustDecodeBounds true, decodeStream allocates no pixels and returns null.
                // Its only output is the fields it writes into options.
                BitmapFactory.decodeStream(InputStreamAdapter(boundsSource, 1), null, options)
                // A recorded read error ends the decode here. safeSource is closed first because
                // nothing later closes it on this path.
                errorWrapper.exception?.let { safeSource.close(); throw it }
                // This reset must come before the final decode; otherwise that decode would again
                // return only bounds and then hit the null-bitmap error.
                options.inJustDecodeBounds = false
            
                // Read the EXIF orientation where the policy and the mime type allow it.
                val type = options.outMimeType
                // Policy 0 never reads EXIF, 1 reads it only when the mime type is listed in
                // MimeTypes.SUPPORTED, and 2 always reads it. Any other ordinal throws
                // UnknownValueException.
                val policy = request.orientationPolicy.ordinal
                if (policy != 0 && policy != 1 && policy != 2) {
                    throw UnknownValueException(0)
                }
                // outMimeType is null when the bounds pass could not identify the format, and
                // under policy 1 that gives NONE. For example, policy 1 with image/jpeg reads EXIF
                // only if SUPPORTED contains image/jpeg.
                val outOrientation : Orientation = if (policy == 0 || (policy == 1 && (type == null || !MimeTypes.SUPPORTED.contains(type)))) {
                    Orientation.NONE
                } else {
                    val exifSource = Streams.buffer(ForwardingSource(safeSource))
                    // The orientation is read from a second peek of the same buffered source, so
                    // the final decode still starts at the first byte.
                    val exif = ExifReader(ExifInput(InputStreamAdapter(exifSource, 1)))
                    val exifOrientation = exif.orientation()
                    // In the EXIF standard, orientation values 2, 4, 5 and 7 are the mirrored
                    // ones.
                    val flipped = exifOrientation == 2 || exifOrientation == 7 || exifOrientation == 4 || exifOrientation == 5
                    // Values 3 and 4 turn by 180, 5 and 8 by 270, and 6 and 7 by 90; any other
                    // value, including 1, gives no turn. For example, 7 yields Orientation(90,
                    // true) and 6 yields Orientation(90, false).
                    val degrees = when (exif.orientation()) {
                        3, 4 -> 180
                        5, 8 -> 270
                        6, 7 -> 90
                        else -> 0
                    }
                    Orientation(degrees, flipped)
                }
                // If the EXIF read failed on the stream, the source is closed and that error is
                // thrown before any decode options are set.
                errorWrapper.exception?.let { safeSource.close(); throw it }
                
                // The decoded bitmap is created immutable. The transform step below only draws
                // from it, into a new bitmap.
                options.inMutable = false
                val sdkInt = Build.VERSION.SDK_INT
            
                // Set up the request's bitmap options.
                val requestOptions : RequestOptions = request.options
                
                // inPreferredColorSpace exists only from API 26, so a requested color space is
                // ignored on older releases. A null colorSpace leaves the decoder's default.
                if (sdkInt >= Build.VERSION_CODES.O) {
                    requestOptions.colorSpace?.let { options.inPreferredColorSpace = it }
                }
                
                // Controls whether the decoded pixels carry alpha already multiplied into the
                // color channels.
                options.inPremultiplied = requestOptions.premultipliedAlpha
                
                val outDegrees = outOrientation.rotationDegrees
                val outFlipped = outOrientation.isFlipped
                var config = requestOptions.config
                // A flip or rotation is done later by drawing through a software Canvas into a
                // bitmap created with the decoded config. A missing or hardware config is
                // therefore replaced by ARGB_8888. Without a transform, a null config is passed on
                // and BitmapFactory picks the config itself.
                if ((outFlipped || outDegrees > 0) && (config == null || ConfigHelper.isHardware(config))) {
                    config = Bitmap.Config.ARGB_8888
                }
                // RGB_565 has no alpha and uses half the memory per pixel of ARGB_8888. It is
                // chosen only for a JPEG, which has no alpha channel, and only when the config has
                // already reached ARGB_8888. The check reads the mime type from the bounds pass.
                if (requestOptions.allowRgb565 && config == Bitmap.Config.ARGB_8888 && options.outMimeType == "image/jpeg") {
                    config = Bitmap.Config.RGB_565
                }
                // From API 26, a source that the bounds pass reported as RGBA_F16 keeps F16 pixels
                // unless HARDWARE was asked for, so its half-float channels are not narrowed. For
                // example, config ARGB_8888 with outConfig RGBA_F16 on API 29 decodes as RGBA_F16.
                options.inPreferredConfig = if (sdkInt >= Build.VERSION_CODES.O && options.outConfig == Bitmap.Config.RGBA_F16 && config != Bitmap.Config.HARDWARE) {
                    Bitmap.Config.RGBA_F16
                } else {
                    config
                }
            
                // Set up the request's scaling and density parameters.
                val metadata = imageSource.metadata()
                // The same context supplies the display density here and the resources for the
                // drawable at the end.
                val context = requestOptions.context
                val size = requestOptions.size
                // When the source metadata is a DensityTarget and the requested size is ORIGINAL,
                // the platform scales from the source's own density to the display's. For example,
                // density 160 on a 480 dpi screen decodes at three times the pixel size.
                if (metadata is DensityTarget && size == Size.ORIGINAL) {
                    options.inSampleSize = 1
                    options.inScaled = true
                    options.inDensity = metadata.density
                    options.inTargetDensity = context.resources.displayMetrics.densityDpi
                } else if (!(options.outWidth > 0 && options.outHeight > 0)) {
                    options.inSampleSize = 1
                    options.inScaled = false
                } else {
                    // Compute the image's width/height after the transformation matrix is applied.
                    val rotatedWidth : Int
                    val rotatedHeight : Int
                    // A 90 or 270 degree turn swaps the axes, so the ratios compare the target
                    // with the image as it will look after rotation. For example, a 4000 by 3000
                    // photo with EXIF 6 counts as 3000 by 4000.
                    if (outDegrees != 90 && outDegrees != 270) {
                        rotatedWidth = options.outWidth
                        rotatedHeight = options.outHeight
                    } else {
                        rotatedWidth = options.outHeight
                        rotatedHeight = options.outWidth
                    }
                    
                    val scale = requestOptions.scale
                    // A requested dimension is turned into pixels by DimensionUtils.toPx with the
                    // scale. ORIGINAL keeps the rotated size, which makes both ratios 1.
                    val dstWidth = if (size == Size.ORIGINAL) rotatedWidth else DimensionUtils.toPx(size.width, scale)
                    val dstHeight = if (size == Size.ORIGINAL) rotatedHeight else DimensionUtils.toPx(size.height, scale)
                    // highestOneBit rounds each integer ratio down to a power of two, since
                    // BitmapFactory subsamples in powers of two. An image smaller than the target
                    // gives 0. For example, 4000 by 3000 into 1000 by 1000 gives 4 and 2 (3 rounds
                    // down).
                    val widthRatio = Integer.highestOneBit(rotatedWidth / dstWidth)
                    val heightRatio = Integer.highestOneBit(rotatedHeight / dstHeight)
                    
                    // Scale ordinal 0 takes the smaller ratio so the sampled image still covers
                    // the target in both axes; ordinal 1 takes the larger so it fits inside. With
                    // ratios 4 and 2, ordinal 0 samples by 2 to 2000 by 1500, and ordinal 1
                    // samples by 4 to 1000 by 750.
                    var sampleSize = when (scale.ordinal) {
                        0 -> Math.min(widthRatio, heightRatio)
                        1 -> Math.max(widthRatio, heightRatio)
                        else -> throw UnknownValueException(0)
                    }
                    // Both ratios are 0 when the image is smaller than the target in both axes.
                    // The clamp keeps inSampleSize at least 1, which means no subsampling.
                    if (sampleSize < 1) {
                        sampleSize = 1
                    }
                    options.inSampleSize = sampleSize
                    
                    // The factor left after sampling is computed in floating point as the target
                    // divided by the sampled size, per axis.
                    val sampledWidth = rotatedWidth / sampleSize.toDouble()
                    val sampledHeight = rotatedHeight / sampleSize.toDouble()
                    val widthMultiplier = dstWidth / sampledWidth
                    val heightMultiplier = dstHeight / sampledHeight
                    // Ordinal 0 keeps the larger multiplier (fill) and ordinal 1 the smaller
                    // (fit). Continuing the 4000 by 3000 example, ordinal 0 sees 0.5 and 0.667 and
                    // keeps 0.667, giving about 1333 by 1000. Ordinal 1 sees 1.0 and 1.333 and
                    // keeps 1.0, so 1000 by 750 stays as is.
                    var multiplier = when (scale.ordinal) {
                        0 -> Math.max(widthMultiplier, heightMultiplier)
                        1 -> Math.min(widthMultiplier, heightMultiplier)
                        else -> throw UnknownValueException(0)
                    }
                    
                    // With allowInexactSize the decode never upscales. A 500 by 500 image for a
                    // 1000 by 1000 target keeps multiplier 1.0 instead of 2.0 and comes out at 500
                    // by 500.
                    if (requestOptions.allowInexactSize && multiplier > 1.0) {
                        multiplier = 1.0
                    }
                    
                    // Only exactly 1.0 turns density scaling off; any other value, however close
                    // to 1.0, scales.
                    val unscaled = multiplier == 1.0
                    options.inScaled = !unscaled
                    if (!unscaled) {
                        // The factor is expressed as a ratio of two densities, with Int.MAX_VALUE
                        // on the larger side, which keeps both values in Int range and the
                        // rounding error small. For 2.0, inDensity is 1073741824 and
                        // inTargetDensity is 2147483647. For 2/3, inDensity is 2147483647 and
                        // inTargetDensity is about 1431655765.
                        if (multiplier > 1.0) {
                            options.inDensity = BundleBuilder.roundToInt(Int.MAX_VALUE / multiplier)
                            options.inTargetDensity = Int.MAX_VALUE
                        } else {
                            options.inDensity = Int.MAX_VALUE
                            options.inTargetDensity = BundleBuilder.roundToInt(Int.MAX_VALUE * multiplier)
                        }
                    }
                }
                
                // Decode the bitmap.
                var outBitmap: Bitmap? = safeSource.use {
                    // use closes safeSource whether the decode returns or throws, so no path below
                    // this point closes it again.
                    BitmapFactory.decodeStream(
                        InputStreamAdapter(it, 1),
                        null,
                        options
                    )
                }
                
                // An error recorded by the wrapper is thrown before the null check, so the caller
                // sees the read failure rather than the generic message.
                errorWrapper.exception?.let { throw it }
                // A null here with no recorded read error means the bytes were read but could not
                // be decoded as an image.
                if (outBitmap == null) {
                    throw IllegalStateException(
                        """
            BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the input source (e.g. network, disk, or memory) as it's not encoded as a valid image format.
            """.trimIndent()
                    )
                }
                
                // Apply any necessary transformations and get the final bitmap.
                outBitmap.density = context.resources.displayMetrics.densityDpi
                // Transforms are applied only when the orientation asks for a flip or a turn;
                // otherwise the decoded bitmap is returned unchanged. The density assignment just
                // above replaces any density the decode left, so the drawable is sized for this
                // display.
                if (outFlipped || outDegrees > 0) {
                    
                    val matrix = Matrix()
                    // Both the flip and the turn pivot on the centre of the decoded bitmap. The
                    // translate below then only has to remove the offset that a quarter turn adds.
                    val px = outBitmap.width / 2f
                    val py = outBitmap.height / 2f
                    
                    // Flip the bitmap as needed.
                    if (outFlipped) {
                        // Order is important - flip before rotating.
                        matrix.postScale(-1f, 1f, px, py)
                    }
                    
                    // Rotate the bitmap as needed.
                    if (outDegrees > 0) {
                        // Because postRotate is applied after postScale, a flipped image is
                        // mirrored first and then turned. This matches the order the EXIF values 5
                        // and 7 combine them.
                        matrix.postRotate(outDegrees.toFloat(), px, py)
                    }
                    
                    // Move the transformed bounds back to the origin.
                    val rect = RectF(0f, 0f, outBitmap.width.toFloat(), outBitmap.height.toFloat())
                    // mapRect gives the bounds of the transformed image. For example, 400 by 300
                    // turned 90 degrees about (200, 150) maps to left 50, top -50, right 350,
                    // bottom 350, so the translate shifts by (-50, 50) to 0, 0, 300, 400. A flip
                    // alone, or a 180 turn, stays at the origin and skips the translate.
                    matrix.mapRect(rect)
                    if (rect.left != 0f || rect.top != 0f) {
                        matrix.postTranslate(-rect.left, -rect.top)
                    }
                    
                    // Create a bitmap of the correct size and apply the transformation matrix.
                    val newOutBitmap: Bitmap = if (outDegrees != 90 && outDegrees != 270)  {
                        // Width and height swap only for quarter turns, matching the translated
                        // bounds. A null config on the decoded bitmap falls back to ARGB_8888
                        // because createBitmap needs one.
                        Bitmap.createBitmap(outBitmap.width, outBitmap.height, outBitmap.config ?: Bitmap.Config.ARGB_8888)
                    } else {
                        Bitmap.createBitmap(outBitmap.height, outBitmap.width, outBitmap.config ?: Bitmap.Config.ARGB_8888)
                    }
                    
                    // The new bitmap is mutable, so the Canvas can draw into it; the decoded
                    // bitmap is only drawn from.
                    val canvas = Canvas(newOutBitmap)
                    // The decoded bitmap is recycled once it has been drawn, and outBitmap then
                    // refers only to the new bitmap, so no caller sees the recycled one.
                    canvas.drawBitmap(outBitmap, matrix, Defaults.PAINT)
                    outBitmap.recycle()
                    outBitmap = newOutBitmap
                }
                // The drawable uses the context's resources. The flag is true when the decode
                // subsampled or density-scaled, including the DensityTarget case where inScaled is
                // always true, so a caller can tell the pixels may not match the source size.
                return DecodeResult(BitmapDrawable(context.resources, outBitmap), options.inSampleSize > 1 || options.inScaled)
                
            }
        }
    }
}
