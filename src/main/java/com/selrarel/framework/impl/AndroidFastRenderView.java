/*
 * Drives the game on its own thread. resume starts run, which on each pass times the frame and
 * lets the current Screen update and draw into the shared framebuffer. It then copies that bitmap
 * onto the surface and paints black letterbox bars. pause stops the loop by clearing running and
 * waits for the thread to finish, so calls to resume and pause must alternate.
 */
package com.selrarel.framework.impl;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.selrarel.bacterialinvasion.G;

@SuppressLint("ViewConstructor")
public class AndroidFastRenderView extends SurfaceView implements Runnable {
    AndroidGame game;
    Bitmap framebuffer;
    Bitmap framebuffer_gosterilen;
    Thread renderThread = null;
    SurfaceHolder holder;
    /**
     * Volatile so the render loop sees the change pause makes on another thread.
     */
    volatile boolean running = false;
    
    Paint kenarBoyasi=new Paint();

    

    public AndroidFastRenderView(AndroidGame game, Bitmap framebuffer) {
        super(game);
        this.game = game;
        this.framebuffer = framebuffer;
        this.holder = getHolder();  
        kenarBoyasi.setColor(Color.BLACK);
    }

    public void resume() {	
        running = true;
        renderThread = new Thread(this);
        renderThread.start(); 
    }   

    public void run() {

    	 float deltaTime;
    	 Rect dstRect = new Rect();
         long startTime = System.nanoTime();
         // Fixing the surface to the game size lets the system scale the framebuffer to the
         // screen.
         holder.setFixedSize(game.width, game.height);
         while(running) {           
             // Spins without sleeping until the surface is usable; startTime is not reset here, so
             // the first frame afterwards receives the whole wait as deltaTime.
             if(!holder.getSurface().isValid())
                 continue;

             // Seconds since the previous pass, e.g. 16,666,667 ns gives about 0.0167.
             deltaTime = (System.nanoTime()-startTime) / 1000000000.0f;
             startTime = System.nanoTime();
             
             this.game.getCurrentScreen().update(deltaTime);
             this.game.getCurrentScreen().present(deltaTime);
             
             Canvas canvas = holder.lockCanvas();
             canvas.getClipBounds(dstRect);
    
             canvas.drawBitmap(framebuffer,0,0,null);
             // Fill the letterbox borders outside the scaled 800x1280 area
             if (G.ox!=0 || G.oy!=0 )
             {  
            	// Positive ox means bars on the left and right: with skala 1 and ox 40 they cover
            	// x 0 to 40 and 840 to 880; otherwise bars of height oy go above and below.
            	if (G.ox>0)
            	{
            	canvas.drawRect(0, 0, G.ox, G.skala*1280, kenarBoyasi);
            	canvas.drawRect(800*G.skala+G.ox, 0, 800*G.skala+G.ox+G.ox, G.skala*1280, kenarBoyasi);            	
            	}
            	else
            	{
            		canvas.drawRect(0, 0, 800*G.skala, G.oy, kenarBoyasi);
            		canvas.drawRect(0, 1280*G.skala+G.oy, 800*G.skala, 1280*G.skala+G.oy+G.oy, kenarBoyasi);
            		
            			
            	}
             }
             holder.unlockCanvasAndPost(canvas);


         }	
    }
    


    public void pause() {                       
        running = false;      
        while(true) {
            try {
                // Retries the join after an interrupt so pause never returns while the thread is
                // still drawing.
                renderThread.join();
                break;
            } catch (InterruptedException e) {
            }
        }
    }
}
