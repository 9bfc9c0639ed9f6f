/*
 * Activity that lists audio files, either from the device media catalog or by walking one folder
 * on external storage, and plays them with a MediaPlayer. Each loader fills the shared songs list
 * and sorts it, and refreshList then binds it to the list view; tapping a row opens a dialog that
 * can play or delete that entry. The play, next and previous buttons and the completion listener
 * share currentIndex and mediaPlayer, moving through songs with wrap-around. progressTask reposts
 * itself every second to move the seek bar. The back button, the home button and onDestroy all
 * stop those updates before releasing the player.
 */
package com.org.organ.instrument;

import a.b.k.l;

import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import app.songlist.SongAdapter;
import app.songlist.SongItem;
import app.common.display.util.DisplayHelper;

import b.b.b.a.a.b_2;
import b.b.b.a.a.d;
import b.b.b.a.a.e;
import b.b.b.a.a.f;
import b.b.b.a.a.i;

import com.org.organ.instrument.new_v1_7.n_Main;

import java.io.File;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;

@SuppressWarnings("deprecation")
public class PlayList extends l
{
	public f			adView;
	public i interstitialAd;
    /**
     * Both are assigned in initViews; progressTask dereferences them, so initViews must run before
     * the first progress tick.
     */
    public SeekBar seekBar;
    public Handler handler;
	
	/**
	 * Shared by both loaders and both adapters; each loader clears it first and leaves it sorted
	 * by SongItem's natural order, and currentIndex indexes into it.
	 */
	public ArrayList<SongItem> songs = new ArrayList<SongItem>();
	
	/**
	 * Divides by 1024 while the value is strictly greater than 1024, stepping up one unit each
	 * time; "1536000" becomes 1500 Kb, then 1.46 MB, so "1.46 MB" is returned, while exactly
	 * "1024" stays "1024 Byte". Input that doesn't parse throws inside the try, and the string is
	 * returned as given.
	 */
	public final String formatSize(String size)
	{
		String result = size;
		try {
			NumberFormat decimalFormat = new DecimalFormat("#0.00");
			double bytes = Long.parseLong(size);
			result = size+" Byte";
			double scaled;
			
			if (bytes > 1024.0d) {
				scaled = bytes / 1024.0d;
				result = decimalFormat.format(scaled)+" Kb";
				if (scaled > 1024.0d) {
					scaled = scaled / 1024.0d;
					result = decimalFormat.format(scaled)+" MB";
					if (scaled > 1024.0d) {
						scaled = scaled / 1024.0d;
						result = decimalFormat.format(scaled)+" GB";
						if (scaled > 1024.0d) {
							scaled = scaled / 1024.0d;
							result = decimalFormat.format(scaled)+" TB";
						}
					}
				}
			}
		} catch (Exception e) {
		}
		return result;
	}

	/**
	 * Expects seconds since the epoch, as both callers pass, and multiplies by 1000 for Date; the
	 * pattern gives a 12-hour time with an AM/PM marker in the default locale and time zone.
	 */
	public final String formatDate(long date)
	{
		String result = "";
		
		try {
			
			SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy hh:mm aaa");
			Date date_ = new Date(date*1000L);
			result = result+sdf.format(date_);
			 
		} catch (Exception e) {
		}
		
		return result;
	}
	
	/**
	 * A file with no embedded picture makes getEmbeddedPicture yield null, so raw.length throws
	 * and the catch leaves result null. The release has its own try, so the retriever is freed
	 * even after a failed read.
	 */
	public final Bitmap	loadAlbumArt(String path)
	{
		Bitmap	result = null;
		MediaMetadataRetriever retriever = new MediaMetadataRetriever();
		try {
			
			retriever.setDataSource(path);
			byte[] raw = retriever.getEmbeddedPicture();
			result = BitmapFactory.decodeByteArray(raw, 0, raw.length);

			
		} catch (Exception e) {
		}
		try {
			retriever.release();
		} catch (Exception e) {
		}
		return	result;
	}
	
	
	/**
	 * Depth-first walk that adds every file whose name ends with lower-case ".mp3". It appends
	 * without clearing, so the caller must clear songs first.
	 */
	public void scanDirectory(File dir)
	{
		if (dir.isDirectory()) {
			
			File[] items = dir.listFiles();
			// listFiles returns null for a directory that can't be read, and such a folder is
			// skipped.
			if (items == null) {
				return;
			}
			for(File file : items)
			{
				if(file.isDirectory())	{
					scanDirectory(file);
				}
				else if(file.getName().endsWith(".mp3")){
					
					try {
								
						String path = file.getAbsolutePath();
						String sizeString = ""+file.length();
						// Converted to seconds to match formatDate, which multiplies back by 1000.
						long date = (file.lastModified())/1000L;
	
						// The loading drawable stays as the thumbnail whenever loadAlbumArt
						// returns null.
						Drawable	image = getResources().getDrawable(R.drawable.i_thum_loading_2);
						try {
							Bitmap		image2 = loadAlbumArt(path);
							
							if(image2 != null)	{
								image = new BitmapDrawable(getResources(), image2);
							}
						} catch (Exception e) {
						}
						
						songs.add(new SongItem(file.getName(), path, formatSize(sizeString), formatDate(date), image));
						
					} catch (Exception e) {
					}
				}
			}

			// Nested calls sort as well; the top-level call's sort runs after all subfolders are
			// added and gives the final order.
			if (songs.size()>0) {
				Collections.sort(songs);
			}
		}
    }
	
	/**
	 * Queries every row of the external audio table with no filter or ordering, and builds one
	 * SongItem per row labelled with its display name.
	 */
	public void loadSongsFromMediaStore()
	{
		if(songs.size()>0) songs.clear();
		
		ContentResolver songResolver = getContentResolver();
	    Uri songUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
	    Cursor songCursor = songResolver.query(songUri, null, null, null, null);
	    
	    if(songCursor != null){
	    	
	    	try {
	    		// moveToFirst is false for an empty table, which leaves songs empty.
	    		if (songCursor.moveToFirst()) {
		    		final int pathColumn = songCursor.getColumnIndex
				            (MediaStore.Audio.Media.DATA); 
				    final int idColumn = songCursor.getColumnIndex
				            (MediaStore.Audio.Media._ID); 
				    final int titleColumn = songCursor.getColumnIndex
				            (MediaStore.Audio.Media.TITLE);
				    final int dateColumn = songCursor.getColumnIndex
				            (MediaStore.Audio.Media.DATE_MODIFIED);
				    final int sizeColumn = songCursor.getColumnIndex
				            (MediaStore.Audio.Media.SIZE);
				    final int fileColumn = songCursor.getColumnIndex
				            (MediaStore.Audio.Media.DISPLAY_NAME);
				    //add song to list
			        do {
			              String path = songCursor.getString(pathColumn);
			              long thisId = songCursor.getLong(idColumn); 
			              String thisTitle = songCursor.getString(titleColumn);
			              String thisName = songCursor.getString(fileColumn);
			              
			              // DATE_MODIFIED is stored in seconds, so it goes to formatDate
			              // unchanged.
			              long date = songCursor.getLong(dateColumn);
			              String size = songCursor.getString(sizeColumn);
	
			              Drawable	image = getResources().getDrawable(R.drawable.i_thum_loading_2);
			              try {
			            	  Bitmap		image2 = loadAlbumArt(path);
							
							  if(image2 != null)	{
								  image = new BitmapDrawable(getResources(), image2);
							  }
			          	  } catch (Exception e) {
			          	  }
						
			            //add to list
			          	songs.add(new SongItem(thisName, path, formatSize(size), formatDate(date), image));
			          }
			        while (songCursor.moveToNext());
	    		}
	    	} catch (Exception e) {
	    	}
	    	songCursor.close();
	    }
	    
	   
		
	    if (songs.size()>0) {
			Collections.sort(songs);
		}
	}
	
	public void loadSongsFromFolder()
	{
		if(songs.size()>0) songs.clear();
		
		
		// Only this folder and its subfolders are scanned.
		String	path = Environment.getExternalStorageDirectory().getAbsolutePath()+"/com.org.organ.instrument";
		scanDirectory(new File(path));
	}
	
	public void refreshList()
	{
		final TextView textViewNoFileFound = (TextView)findViewById(R.id.textView17);
		
		// A plain ArrayAdapter is set first; when songs has entries it is replaced by SongAdapter,
		// so an empty source shows an empty list beside the message.
		ArrayAdapter<SongItem> adapter = new ArrayAdapter<SongItem>(this, android.R.layout.activity_list_item, songs);
		ListView	listview = (ListView)findViewById(R.id.listview);
		
		listview.setAdapter(adapter);
		
		if (songs.size() == 0) {
			textViewNoFileFound.setVisibility(View.VISIBLE);
		}
		else	{
			textViewNoFileFound.setVisibility(View.GONE);
			
			listview.setAdapter(new SongAdapter(this, songs));
			
		}

		listview.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int whichItem, long id) {
				// The row position maps straight to songs because both adapters are built on that
				// same list.
				final SongItem item = songs.get(whichItem);
				
				
				showOptions(item);
				
			}
		});
	}
	
	
	public MediaPlayer			mediaPlayer = new MediaPlayer();
	
	public TextView			titleView;
	
	public ImageButton			playButton;

	public MediaPlayer.OnCompletionListener	nextOnCompletion;
	
    /**
     * Reposts itself from finally, so once started it keeps running every second, whether the
     * player is paused or a call throws, until stopProgressUpdates removes it. The maximum is
     * reset to the duration on each tick.
     */
    public Runnable progressTask = new Runnable() {
		@Override
		public void run() {
		    try{
		        if (mediaPlayer!=null && mediaPlayer.isPlaying()) {
		            seekBar.setMax(mediaPlayer.getDuration());
		            seekBar.setProgress(mediaPlayer.getCurrentPosition());
		        }
		    }
		    finally
		    {
		        //also call the same runnable
		        handler.postDelayed(progressTask, 1000);
		    }
		}
    };
    
    public void stopProgressUpdates()
    {
    	try {
    		handler.removeCallbacks(progressTask);
		} catch (Exception e) {
		}
    }
    
    /**
     * Runs one tick at once on the calling thread; that tick schedules the next one.
     */
    public void updateProgress()
    {
    	progressTask.run();
    }
    
    /**
     * Stops the player only while playing, and releases it in any state.
     */
    public final void releasePlayer()
    {
    	try {
    		if (mediaPlayer != null && mediaPlayer.isPlaying()) {
        		mediaPlayer.stop();
        	}
    		mediaPlayer.release();
		} catch (Exception e) {
		}
    }
    
    /**
     * Releases only the player; progress ticks are left scheduled.
     */
    public static void stopPlayback(PlayList activity)
    {
    	activity.releasePlayer();
    }
	
    /**
     * Progress ticks are removed before the player is released, then the main screen is started;
     * this activity is not finished here.
     */
    public static void returnToMain(PlayList activity)
    {
    	activity.stopProgressUpdates();
    	activity.releasePlayer();
    	activity.startActivity(new Intent(activity.getApplicationContext(),n_Main.class));
    }
    
    /**
     * A fresh MediaPlayer is created because the dialog releases the old one first, and
     * nextOnCompletion is attached again so auto-advance carries over to the new instance. prepare
     * is synchronous and blocks until the file is ready.
     */
    public final void playFile(String file)
    {
    	mediaPlayer = new MediaPlayer();
    	mediaPlayer.setOnCompletionListener(nextOnCompletion);
    	try {
    		mediaPlayer.setDataSource(file);
    		mediaPlayer.prepare();
    		mediaPlayer.start();
    		playButton.setImageDrawable(this.getResources().getDrawable(android.R.drawable.ic_media_play));
    		updateProgress();
		} catch (Exception e){}
    }
    
	/**
	 * Inflates the pop-up layout and wires its two rows to actions on the chosen item; each action
	 * dismisses the dialog on success.
	 */
	public void showOptions(final SongItem item)
	{
		AlertDialog.Builder	dlg = new AlertDialog.Builder(PlayList.this);
		
		LayoutInflater inflater = (LayoutInflater)PlayList.this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View layout = inflater.inflate(R.layout.pop_play_music,
		                               (ViewGroup) findViewById(R.id.pop_play_music));
		dlg.setView(layout);
		
		dlg.create();
		final AlertDialog dialog = dlg.show();
		
		RelativeLayout re_addlist = (RelativeLayout)layout.findViewById(R.id.re_addlist);
		
		re_addlist.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View view) {
				try {
					//release
					stopPlayback(PlayList.this);
					//play
					currentIndex = songs.indexOf(item);
					titleView.setText(item.title);
					playFile(item.path);
					dialog.dismiss();
				} catch (Exception e) {
				}
			}
		});
		
		RelativeLayout re_delete = (RelativeLayout)layout.findViewById(R.id.re_delete);
		
		re_delete.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View view) {
				try {
					// Removes the file, then the catalog row whose DATA column matches its path,
					// and reloads from the catalog whichever source was showing.
					File file = new File(item.path);
					file.delete();
					getContentResolver().delete(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
							MediaStore.Audio.Media.DATA + "=?", new String[]{item.path});
					
					loadSongsFromMediaStore();
					refreshList();

					dialog.dismiss();
				} catch (Exception e) {
				}
			}
		});
	}
	
    
    /**
     * Position in songs of the current entry; next and completion wrap from size to 0, previous
     * wraps from -1 to size-1.
     */
    public int		currentIndex = 0;
    
    /**
     * Looks up the player controls and attaches their listeners. It runs from onCreate and again
     * on each source switch, replacing the listeners and the Handler each time.
     */
    public final void	initViews()	{
    	
    	seekBar = (SeekBar)findViewById(R.id.seekBar2);
    	handler = new Handler();
    	
		titleView = (TextView)findViewById(R.id.textView6);
		playButton = (ImageButton)findViewById(R.id.imageButton3);

		playButton.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View view) {
				try {
					
					// Until a song is loaded no title is shown, and play starts the first song.
					if (mediaPlayer != null && titleView.length() > 0) {
	            		
	            		if (mediaPlayer.isPlaying()) {
	            			playButton.setImageDrawable(PlayList.this.getResources().getDrawable(android.R.drawable.ic_media_pause));
	                		mediaPlayer.pause();
	                	}
	            		else {
	            			playButton.setImageDrawable(PlayList.this.getResources().getDrawable(android.R.drawable.ic_media_play));
	                		mediaPlayer.start();
	                		updateProgress();
	                	}
	            	}
	            	else
	            	{
	            		currentIndex = 0;
	        			final SongItem item = songs.get(currentIndex);
	        			
	        			titleView.setText(item.title);
	        			
	        			// reset returns the player to its idle state so a new data source can be
	        			// set on the same instance.
	        			mediaPlayer.reset();
	        			mediaPlayer.setDataSource(item.path);
	        			mediaPlayer.prepare();
	            		mediaPlayer.start();
	            		playButton.setImageDrawable(PlayList.this.getResources().getDrawable(android.R.drawable.ic_media_play));
	            	}
				} catch (Exception e) {
				}
			}
		});

		
		ImageButton nextButton = (ImageButton)findViewById(R.id.imageButton5);
		nextButton.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View view) {
				// With three songs and currentIndex 2, the increment gives 3, which equals size,
				// so it wraps to 0.
				currentIndex++;
				
				if (currentIndex == songs.size()) {
					currentIndex = 0;
				}
				
				try {
					final SongItem item = songs.get(currentIndex);
        			
        			titleView.setText(item.title);
        			
        			mediaPlayer.reset();
                	mediaPlayer.setDataSource(item.path);
            		mediaPlayer.prepare();
            		mediaPlayer.start();
            		playButton.setImageDrawable(PlayList.this.getResources().getDrawable(android.R.drawable.ic_media_play));
				} catch (Exception e) {
				}
			}
		});
		
		ImageButton previousButton = (ImageButton)findViewById(R.id.imageButton4);
		previousButton.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View view) {
				// With three songs, going back from 0 gives -1, which wraps to 2.
				currentIndex--;
				
				if (currentIndex < 0) {
					currentIndex = songs.size()-1;
				}
				
				try {
					final SongItem item = songs.get(currentIndex);
        			
        			titleView.setText(item.title);
        			
        			mediaPlayer.reset();
                	mediaPlayer.setDataSource(item.path);
            		mediaPlayer.prepare();
            		mediaPlayer.start();
            		playButton.setImageDrawable(PlayList.this.getResources().getDrawable(android.R.drawable.ic_media_play));
				} catch (Exception e) {
				}
			}
		});
		

		
		
		//when playback is finished
		mediaPlayer.setOnCompletionListener(nextOnCompletion = new MediaPlayer.OnCompletionListener() {
		    @Override
		    public void onCompletion(MediaPlayer mp) {
		    	
		    	// Uses the player passed in, which is the one that just finished, and reuses it
		    	// for the next song after reset.
		    	currentIndex++;
				
				if (currentIndex == songs.size()) {
					currentIndex = 0;
				}
				
				try {
					final SongItem item = songs.get(currentIndex);
        			
        			titleView.setText(item.title);
        			
        			mp.reset();
                	mp.setDataSource(item.path);
            		mp.prepare();
            		mp.start();
            		playButton.setImageDrawable(PlayList.this.getResources().getDrawable(android.R.drawable.ic_media_play));
				} catch (Exception e) {
				}
		    }
		});
    }
	
	@Override
	public void onDestroy() {
		if(adView != null){
			adView.a();
		}
		// Ticks are removed before the player is released, as in the other exit paths.
		stopProgressUpdates();
		releasePlayer();
		super.onDestroy();
	}

	@Override
	public void onPause() {
		if(adView != null){
			adView.b();
		}
		super.onPause();
	}

	
	@Override
	public void onResume() {
		
		super.onResume();
		if(adView != null)
		{
			adView.c();
		}
	}

	
	/**
	 * super is not called, so back does not finish this activity; it opens the main screen
	 * instead.
	 */
	@Override
	public void onBackPressed() {


		//release
		stopProgressUpdates();
		releasePlayer();
        
        startActivity(new Intent(this.getApplicationContext(),n_Main.class));
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_play_list);

		
		ImageView imageView1 = (ImageView)findViewById(R.id.imageButton2);
		imageView1.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View view) {
				returnToMain(PlayList.this);
			}
		});
		
		
		
		// The catalog is the initial source, loaded before the controls are wired.
		loadSongsFromMediaStore();
		refreshList();
		
		
		final RelativeLayout storage = (RelativeLayout)findViewById(R.id.re_storage);
		final RelativeLayout app = (RelativeLayout)findViewById(R.id.re_app);
		
		storage.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View view) {
				// The tapped tab gets one color and the other tab gets the second one, marking
				// which source is showing.
				storage.setBackgroundColor(Color.parseColor("#a855e2"));
				app.setBackgroundColor(Color.parseColor("#583372"));
				
				loadSongsFromMediaStore();
				refreshList();
				// initViews runs again after each reload, so the control listeners are attached
				// afresh.
				initViews();
			}
		});
		
		app.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View view) {
				storage.setBackgroundColor(Color.parseColor("#583372"));
				app.setBackgroundColor(Color.parseColor("#a855e2"));
				
				loadSongsFromFolder();
				refreshList();
				initViews();
			}
		});
		
		//init player controls
		initViews();
		
		interstitialAd = new i(this);
		interstitialAd.a("YOUR_INTERSTITIAL_AD_UNIT_ID");
		d adRequest = new d.a_2().a();
		interstitialAd.a_5.a(adRequest.a);
		
		//ads google
		adView = new f(PlayList.this);
		DisplayMetrics metrics = DisplayHelper.getMetrics(this.getWindowManager().getDefaultDisplay());
		// The width passed is in dp, found by dividing pixels by density; 1080 px at density 3.0
		// gives 360.
		adView.setAdSize(e.a(PlayList.this, (int)(metrics.widthPixels/metrics.density)));
		adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
		d adRequest2 = new d.a_2().a();
		adView.a(adRequest2);
		adView.setAdListener(new b_2() {
			@Override
			public void d(){
				// When this callback runs, the container is emptied and the ad view placed inside
				// it; the null check covers a layout without that container.
				RelativeLayout re_ads = (RelativeLayout)findViewById(R.id.re_ads);
				if(re_ads != null){
					re_ads.removeAllViews();
					re_ads.addView(adView);
				}
			}
		});
	}
	
}
