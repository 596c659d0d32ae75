/*
 * Builds the launcher screen. The labels of every activity that answers MAIN with the LAUNCHER
 * category are paged by AppsPagerAdapter in the ViewPager, with the dots following. The ad
 * container goes to the application's showLaunchAd and is set to GONE once the ad's close callback
 * runs.
 */
package com.android.launcher8

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.viewpager.widget.ViewPager
import com.android.launcher8.allapps.AppsPagerAdapter
import com.android.launcher8.views.DotsIndicator
import common.AppCallbacks
import fenvedor.hideapps.apphider.vault.applock.R

// The app's start: the launchable apps in pages, and the launch ad
class Launcher : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.launcher)
        val pager = findViewById<ViewPager>(R.id.apps_pager)!!
        val dots = findViewById<DotsIndicator>(R.id.dots)!!
        val launchable = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        val apps = packageManager.queryIntentActivities(launchable, 0).map { it.loadLabel(packageManager).toString() }
        val adapter = AppsPagerAdapter(apps.toMutableList())
        pager.adapter = adapter
        dots.setViewPager(pager)
        // Lets the dots follow notifyDataSetChanged, so a growing label list gets new dots.
        adapter.registerDataSetObserver(dots.dataSetObserver)
        val container = findViewById<FrameLayout>(R.id.ad_container)!!
        (application as AppCallbacks).showLaunchAd(this, container) { container.visibility = View.GONE }
    }
}
