/*
 * Runs the app's home screen: it fills a banner slideshow, may show an ad banner, and wires twenty
 * topic cards plus rate, more-apps and share buttons to other screens. onCreate does all of the
 * setup and reads the package name and the ad configuration list that HTTSplashScreenThaiLand
 * holds in static fields, so those must be filled before this screen starts. A CountDownTimer
 * created in onCreate keeps reshuffling the slideshow's animations until onDestroy cancels it.
 * Topic cards go through the AdManager singleton and open their screen from its dismissal
 * callback, and Back is replaced by a rate-or-exit dialog.
 */
package com.CysaFen.HocTiengThaiLan;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.CardView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import com.CysaFen.HocTiengThaiLan.HTTActivityChuDe.HTTChuDeMauSac;
import com.CysaFen.HocTiengThaiLan.HTTActivityChuDe.HTTChuDeMuaSam;
import com.CysaFen.HocTiengThaiLan.HTTActivityChuDe.HTTChuDeNgayGio;
import com.CysaFen.HocTiengThaiLan.HTTActivityChuDe.HTTChuDeNhanDip;
import com.CysaFen.HocTiengThaiLan.HTTActivityChuDe.HTTChuDePhuongHuong;
import com.CysaFen.HocTiengThaiLan.HTTActivityChuDe.HTTChuDePhuongTien;
import com.CysaFen.HocTiengThaiLan.HTTActivityChuDe.HTTChuDeQuocGia;
import com.CysaFen.HocTiengThaiLan.HTTActivityChuDe.HTTChuDeSoDem;
import com.CysaFen.HocTiengThaiLan.HTTActivityChuDe.HTTChuDeThanhPho;
import com.CysaFen.HocTiengThaiLan.HTTActivityChuDeHay.HTTChuDeAnUong;
import com.CysaFen.HocTiengThaiLan.HTTActivityChuDeHay.HTTChuDeChaoHoi;
import com.CysaFen.HocTiengThaiLan.HTTActivityChuDeHay.HTTChuDeCoThe;
import com.CysaFen.HocTiengThaiLan.HTTActivityChuDeHay.HTTChuDeDanhLam;
import com.CysaFen.HocTiengThaiLan.HTTActivityChuDeHay.HTTChuDeDauOm;
import com.CysaFen.HocTiengThaiLan.HTTActivityChuDeHay.HTTChuDeDiaDiem;
import com.CysaFen.HocTiengThaiLan.HTTActivityChuDeHay.HTTChuDeDongAm;
import com.CysaFen.HocTiengThaiLan.HTTActivityChuDeHay.HTTChuDeGiaDinh;
import com.CysaFen.HocTiengThaiLan.HTTActivityChuDeHay.HTTChuDeHenHo;
import com.CysaFen.HocTiengThaiLan.HTTActivityChuDeHay.HTTChuDeHoiThoai;
import com.CysaFen.HocTiengThaiLan.HTTActivityChuDeHay.HTTChuDeKhanCap;
import com.CysaFen.HocTiengThaiLan.network.AdManager;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

public class HTTMainScreenTiengThai extends Activity {

    /**
     * Drawable ids for the slideshow. onCreate adds one ImageView per entry in this order, so an
     * entry's index is its child index in the ViewFlipper, and adding or removing one changes the
     * range of the random starting slide.
     */
    int[] flippersView = new int[]
            {
                    R.drawable.tiengthailan_v1,
                    R.drawable.tiengthailan_v2,
                    R.drawable.tiengthailan_v3,
                    R.drawable.tiengthailan_v4,
                    R.drawable.tiengthailan_v5,
            };

    /** Swaps the banner's animations; cancelled when the screen is destroyed. */
    CountDownTimer countDownTimer;

    @Override
    protected void onDestroy() {
        // The timer restarts itself from onFinish, so without this cancel it would keep firing and
        // keep swapping animations on the flipper of a destroyed screen.
        countDownTimer.cancel();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back never reaches super.onBackPressed. It only builds this dialog, and the screen
        // closes only when the exit button calls finish.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The dialog is cancelable, so pressing Back again or touching outside it dismisses it and
        // leaves the user on this screen.
        builder.setCancelable(true);
        builder.setTitle("THÔNG BÁO !");
        builder.setMessage("Rất mong bạn dành chút thời gian đánh giá động viên ứng dụng, để chúng mình hoàn thiện hơn nữa. Trân trọng cảm ơn bạn !!");
        builder.setPositiveButton("ĐÁNH GIÁ", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The market scheme is tried first. If no installed app handles it, startActivity
                // throws ActivityNotFoundException and the same listing opens as a web page
                // instead. Rating does not finish this screen.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + HTTSplashScreenThaiLand.packageName)));
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + HTTSplashScreenThaiLand.packageName)));
                }
            }
        });
        builder.setNegativeButton("THOÁT ỨNG DỤNG", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // This is the only way Back leads out of the screen.
                finish();
            }
        });
        builder.show();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.htt_activity_main);

        // Twenty topic cards whose destinations are fixed only in their listeners further down.
        // For example, h1 opens HTTChuDeAnUong and h20 opens HTTChuDeDongAm.
        final CardView chude_1 = findViewById(R.id.h1);
        final CardView chude_2 = findViewById(R.id.h2);
        final CardView chude_3 = findViewById(R.id.h3);
        final CardView chude_4 = findViewById(R.id.h4);
        final CardView chude_5 = findViewById(R.id.h5);
        final CardView chude_6 = findViewById(R.id.h6);
        final CardView chude_7 = findViewById(R.id.h7);
        final CardView chude_8 = findViewById(R.id.h8);
        final CardView chude_9 = findViewById(R.id.h9);
        final CardView chude_10 = findViewById(R.id.h10);
        final CardView chude_11 = findViewById(R.id.h11);
        final CardView chude_12 = findViewById(R.id.h12);
        final CardView chude_13 = findViewById(R.id.h13);
        final CardView chude_14 = findViewById(R.id.h14);
        final CardView chude_15 = findViewById(R.id.h15);
        final CardView chude_16 = findViewById(R.id.h16);
        final CardView chude_17 = findViewById(R.id.h17);
        final CardView chude_18 = findViewById(R.id.h18);
        final CardView chude_19 = findViewById(R.id.h19);
        final CardView chude_20 = findViewById(R.id.h20);



        // An empty ad configuration list skips ads entirely and leaves the ad container untouched.
        // Otherwise entry 0 supplies the app id passed to MobileAds.initialize and entry 1
        // supplies the banner unit id, so the order of the list carries meaning.
        if (HTTSplashScreenThaiLand.adConfigs.size() != 0) {
            // Final so the anonymous AdListener below can reach it when the banner loads.
            final LinearLayout adLayout = findViewById(R.id.layoutquangcaomain);
            String ID_APPS = HTTSplashScreenThaiLand.adConfigs.get(0).getAdId();
            MobileAds.initialize(getApplicationContext(), ID_APPS);

            // The banner is built in code rather than declared in the layout. It gets its unit id
            // and size and is added to the container before the request is made.
            AdView adView_top = new AdView(this);
            String BANNER_HOME = HTTSplashScreenThaiLand.adConfigs.get(1).getAdId();
            adView_top.setAdUnitId(BANNER_HOME);

            adView_top.setAdSize(AdSize.BANNER);

            adLayout.addView(adView_top);
            AdRequest adRequestTop = new AdRequest.Builder().build();
            adView_top.loadAd(adRequestTop);
            // The container is made visible only once a banner has actually loaded. Until then it
            // keeps the visibility the layout gave it.
            adView_top.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    adLayout.setVisibility(View.VISIBLE);

                }
            });
        }



        ViewFlipper flipper = findViewById(R.id.flipper);

        // Every animation is loaded from the application context and sorted into an entering pool
        // and a leaving pool below. The timer draws from each pool separately, so any in animation
        // can pair with any out animation.
        Animation rightFadeRotateIn = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.tiengthailan_traslaterightfaderotatein);
        Animation rightFadeRotateOut = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.tiengthailan_translaterightfaderotateuot);
        Animation leftFadeRotateIn = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.tiengthailan_traslateleftfaderotatein);
        Animation leftFadeRotateOut =AnimationUtils.loadAnimation(getApplicationContext(),R.anim.tiengthailan_translatelefttfaderotateuot);



        Animation rightFadeIn = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.tiengthailan_traslaterightfadein);
        Animation rightFadeOut = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.tiengthailan_translaterightfadeuot);
        Animation leftFadeIn = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.tiengthailan_traslateleftfadein);
        Animation leftFadeOut =AnimationUtils.loadAnimation(getApplicationContext(),R.anim.tiengthailan_traslateleftfadeout);
        Animation FadeIn = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.tiengthailan_fadein);
        Animation FadeOut = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.tiengthailan_fadeout);

        // Four entering and five leaving animations. The timer shuffles these lists in place and
        // reads index 0, so their starting order matters only for the first pair set below.
        ArrayList<Animation> in =  new ArrayList<>();
        ArrayList<Animation> out = new ArrayList<>();

        out.add(rightFadeOut);
        out.add(leftFadeOut);
        out.add(FadeOut);
        out.add(rightFadeRotateOut);
        out.add(leftFadeRotateOut);

        in.add(rightFadeIn);
        in.add(leftFadeIn);
        in.add(rightFadeRotateIn);
        in.add(leftFadeRotateIn);


        // Each drawable gets its own center-cropped ImageView. CENTER_CROP fills the flipper and
        // trims the overflow, so slides of different proportions show at the same size.
        for(int i=0;i<flippersView.length;i++)
        {
            ImageView img = new ImageView(getApplicationContext());
            img.setScaleType(ImageView.ScaleType.CENTER_CROP);
            img.setImageResource(flippersView[i]);
            flipper.addView(img);

        }
        // nextInt(5) gives a number from 0 to 4 for the five images, so the slideshow starts on a
        // random slide each time the screen is created.
        flipper.setDisplayedChild(new Random().nextInt(flippersView.length));
        // The flipper changes slides every 5000 ms, and the animations change about every 10 s, so
        // roughly two flips share each pair. AutoStart starts flipping once the flipper is
        // attached to the window, with no explicit startFlipping call.
        flipper.setFlipInterval(5*1000);
        flipper.setAutoStart(true);
        // The first pair is right-fade-in with right-fade-out, and it stays in use until a timer
        // tick replaces it.
        flipper.setInAnimation(in.get(0));
        flipper.setOutAnimation(out.get(0));
        // Picks a random in/out animation pair every 10 seconds, restarting itself when done
        // until the screen is destroyed
        countDownTimer = new CountDownTimer(90000,10000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Each list is shuffled on its own, so index 0 gives a fresh random pair: one of 4
                // in animations with one of 5 out animations, for 20 possible combinations.
                Collections.shuffle(in);
                Collections.shuffle(out);

                flipper.setInAnimation(in.get(0));
                flipper.setOutAnimation(out.get(0));
            }
            @Override
            public void onFinish() {
                // Restarting here turns the 90 s countdown into an endless loop, which is why
                // onDestroy has to cancel it.
                start();
            }
        };
        countDownTimer.start();


        // Every topic card follows the same pattern. It asks the AdManager singleton to show an
        // interstitial and starts the topic screen only from onAdDismissed, so a card opens its
        // screen only when AdManager invokes that callback.
        chude_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdManager.getInstance().showInterstitial(new AdManager.AdCallback() {
                    @Override
                    public void onAdDismissed() {
                        // The application context only names the package for the explicit intent.
                        // startActivity belongs to this activity, so the topic screen starts in
                        // the same task on top of this one.
                        Intent intentt = new Intent(getApplicationContext(),HTTChuDeAnUong.class);
                        startActivity(intentt);
                    }
                });
            }
        });


        chude_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdManager.getInstance().showInterstitial(new AdManager.AdCallback() {
                    @Override
                    public void onAdDismissed() {
                        Intent intentt = new Intent(getApplicationContext(),HTTChuDeChaoHoi.class);
                        startActivity(intentt);
                    }
                });
            }
        });

        chude_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdManager.getInstance().showInterstitial(new AdManager.AdCallback() {
                    @Override
                    public void onAdDismissed() {
                        Intent intentt = new Intent(getApplicationContext(),HTTChuDeCoThe.class);
                        startActivity(intentt);
                    }
                });
            }
        });


        chude_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdManager.getInstance().showInterstitial(new AdManager.AdCallback() {
                    @Override
                    public void onAdDismissed() {
                        Intent intentt = new Intent(getApplicationContext(),HTTChuDeDanhLam.class);
                        startActivity(intentt);
                    }
                });
            }
        });
        chude_5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdManager.getInstance().showInterstitial(new AdManager.AdCallback() {
                    @Override
                    public void onAdDismissed() {
                        Intent intentt = new Intent(getApplicationContext(),HTTChuDeDauOm.class);
                        startActivity(intentt);

                    }
                });
            }
        });
        chude_6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdManager.getInstance().showInterstitial(new AdManager.AdCallback() {
                    @Override
                    public void onAdDismissed() {
                        Intent intentt = new Intent(getApplicationContext(),HTTChuDeDiaDiem.class);
                        startActivity(intentt);
                    }
                });
            }
        });

        chude_7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdManager.getInstance().showInterstitial(new AdManager.AdCallback() {
                    @Override
                    public void onAdDismissed() {
                        Intent intentt = new Intent(getApplicationContext(),HTTChuDeGiaDinh.class);
                        startActivity(intentt);
                    }
                });
            }
        });

        chude_8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdManager.getInstance().showInterstitial(new AdManager.AdCallback() {
                    @Override
                    public void onAdDismissed() {
                        Intent intentt = new Intent(getApplicationContext(),HTTChuDeHenHo.class);
                        startActivity(intentt);

                    }
                });
            }
        });

        chude_9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdManager.getInstance().showInterstitial(new AdManager.AdCallback() {
                    @Override
                    public void onAdDismissed() {
                        Intent intentt = new Intent(getApplicationContext(),HTTChuDeHoiThoai.class);
                        startActivity(intentt);

                    }
                });
            }
        });

        chude_10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdManager.getInstance().showInterstitial(new AdManager.AdCallback() {
                    @Override
                    public void onAdDismissed() {
                        Intent intentt = new Intent(getApplicationContext(),HTTChuDeKhanCap.class);
                        startActivity(intentt);

                    }
                });
            }
        });


        // Cards h11 to h19 open screens from the HTTActivityChuDe package, while h1 to h10 and h20
        // open screens from HTTActivityChuDeHay. Card numbers do not follow package order.
        chude_11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdManager.getInstance().showInterstitial(new AdManager.AdCallback() {
                    @Override
                    public void onAdDismissed() {
                        Intent intentt = new Intent(getApplicationContext(),HTTChuDeMauSac.class);
                        startActivity(intentt);

                    }
                });
            }
        });


        chude_12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdManager.getInstance().showInterstitial(new AdManager.AdCallback() {
                    @Override
                    public void onAdDismissed() {

                        Intent intentt = new Intent(getApplicationContext(),HTTChuDeMuaSam.class);
                        startActivity(intentt);

                    }
                });
            }
        });

        chude_13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdManager.getInstance().showInterstitial(new AdManager.AdCallback() {
                    @Override
                    public void onAdDismissed() {
                        Intent intentt = new Intent(getApplicationContext(),HTTChuDeNgayGio.class);
                        startActivity(intentt);
                    }
                });
            }
        });


        chude_14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdManager.getInstance().showInterstitial(new AdManager.AdCallback() {
                    @Override
                    public void onAdDismissed() {
                        Intent intentt = new Intent(getApplicationContext(),HTTChuDeNhanDip.class);
                        startActivity(intentt);
                    }
                });
            }
        });


        chude_15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdManager.getInstance().showInterstitial(new AdManager.AdCallback() {
                    @Override
                    public void onAdDismissed() {
                        Intent intentt = new Intent(getApplicationContext(),HTTChuDeThanhPho.class);
                        startActivity(intentt);

                    }
                });
            }
        });


        chude_16.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdManager.getInstance().showInterstitial(new AdManager.AdCallback() {
                    @Override
                    public void onAdDismissed() {
                        Intent intentt = new Intent(getApplicationContext(),HTTChuDePhuongTien.class);
                        startActivity(intentt);
                    }
                });
            }
        });

        chude_17.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdManager.getInstance().showInterstitial(new AdManager.AdCallback() {
                    @Override
                    public void onAdDismissed() {
                        Intent intentt = new Intent(getApplicationContext(),HTTChuDeQuocGia.class);
                        startActivity(intentt);

                    }
                });
            }
        });

        chude_18.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdManager.getInstance().showInterstitial(new AdManager.AdCallback() {
                    @Override
                    public void onAdDismissed() {
                        Intent intentt = new Intent(getApplicationContext(),HTTChuDeSoDem.class);
                        startActivity(intentt);
                    }
                });
            }
        });

        chude_19.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdManager.getInstance().showInterstitial(new AdManager.AdCallback() {
                    @Override
                    public void onAdDismissed() {
                        Intent intentt = new Intent(getApplicationContext(),HTTChuDePhuongHuong.class);
                        startActivity(intentt);
                    }
                });
            }
        });


        chude_20.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdManager.getInstance().showInterstitial(new AdManager.AdCallback() {
                    @Override
                    public void onAdDismissed() {
                        Intent intentt = new Intent(getApplicationContext(),HTTChuDeDongAm.class);
                        startActivity(intentt);

                    }
                });
            }
        });


        // The three action cards below act at once and skip the interstitial used by the topic
        // cards.
        final CardView danhgia = findViewById(R.id.btndanhgia);
        final CardView googleDeveloper = findViewById(R.id.btnthemud);
        final CardView chiase = findViewById(R.id.btnchiase);

        danhgia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This uses the same market-then-web fallback as the rating button in the Back
                // dialog.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + HTTSplashScreenThaiLand.packageName)));
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + HTTSplashScreenThaiLand.packageName)));
                }
            }
        });

        googleDeveloper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens whatever address the LinkGoogleDeveloper string resource holds with
                // ACTION_VIEW, so changing that link needs only a resource edit.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.LinkGoogleDeveloper))));
            }
        });

        chiase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The web store link is shared rather than the market URI, so any app that
                // receives the text gets an ordinary address it can open.
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + HTTSplashScreenThaiLand.packageName);
                sendIntent.setType("text/plain");
                // createChooser makes the system show the share picker each time instead of
                // reusing a default target.
                startActivity(Intent.createChooser(sendIntent, "Chia sẻ ứng dụng"));
            }
        });


    }


}
