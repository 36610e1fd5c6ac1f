/*
 * Tracks the pieces on a snake board: an ordered list of body parts plus a point-indexed map of
 * them, per-type tables of timed items, and a GTSnakeGrid that is told of placements and removals.
 * Callers grow and trim the snake with addSnakePart and removeSnakeTail, test hits with
 * isCollideWith and isHitBigEnenmy, and call updateGameItems repeatedly to expire timed items and
 * spawn new groups. Counters shared between the update methods and the public setters decide when
 * a big bonus, small enemies and big enemies appear. reset clears the board and restarts the play
 * clock, and adjustItemsBirthTime shifts item ages by a given delta.
 */
package com.sylerio.client.snake;

import com.sylerio.clientserver.model.GTPoint;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Random;
import java.util.Vector;

public class GTSnakeGameItemManager
{
    /**
     * Item type codes; the same byte is passed to the grid and, boxed as an Integer, is the key of
     * gameItemsByType.
     */
    public static final byte ITEM_NONE = 0;
    public static final byte ITEM_SNAKE = 1;
    public static final byte ITEM_REGULAR_FOOD = 2;
    public static final byte ITEM_BONUS_FOOD = 3;
    public static final byte ITEM_REGULAR_INCENTIVE = 4;
    public static final byte ITEM_BONUS_INCENTIVE = 5;
    public static final byte ITEM_BIG_BONUS = 6;
    public static final byte ITEM_ENEMY = 7;
    public static final byte ITEM_BIG_ENEMY_HORIZONTAL = 8;
    public static final byte ITEM_BIG_ENEMY_VERTICAL = 9;
    public static final byte ITEM_BIG_ENEMY_SQUARE = 10;

    /**
     * Lifespans in seconds, read by getItemLifeSpan; -1 marks an item that updateItems never
     * expires.
     */
    private final int DEFAULT_TIME_TO_LIVE_IN_SECOND = -1;
    private final int REGULAR_INCENTIVE_TIME_TO_LIVE_IN_SECOND = 10;
    private final int BIG_BONUS_TIME_TO_LIVE_IN_SECOND = 20;    
    private final int BONUS_ITEMS_TIME_TO_LIVE_IN_SECOND = 15;
    private final int ENEMY_TIME_TO_LIVE_IN_SECOND = 20;
    private final int BIG_ENEMY_TIME_TO_LIVE_IN_SECOND = 30;

    /**
     * Cap on regular incentives at once; addRegularIncentives adds nothing when the table already
     * holds this many.
     */
    private final int MAXIMUM_REGULAR_INCENTIVE_ON_GRID = 5;

    /**
     * Number of regular-incentive touches, counted in groupRegularIncentiveTouchCount, that makes
     * updateRegularIncentives try to place a big bonus.
     */
    private final int SHOW_DIAMOND_GOLD_COIN_NEED_CONTINUE_TOUCH_NUMBER = 3;
    
    /**
     * Bounds for addBonusItems: a total between 10 and 25 items, of which at most 5 are bonus food
     * and the rest bonus incentives.
     */
    private final int TOUCH_DIAMOND_MINIMUM_BONUS_FOOD_COIN_NUMBER = 10;
    private final int TOUCH_DIAMOND_MAXIMUM_BONUS_FOOD_COIN_NUMBER = 25;
    private final int DIAMOND_BONUS_MAXIMUN_FOOD_ITEM = 5;

    /**
     * Bounds used by addEnemis and addBigEnemies when sizing a new wave.
     */
    private final int MINIMUM_SMALL_ENEMY_ON_GRID = 5;
    private final int MAXIMUM_SMALL_ENEMY_ON_GRID = 8;

    private final int MINIMUM_BIG_ENEMY_ON_GRID = 3;
    private final int MAXIMUM_BIG_ENEMY_ON_GRID = 5;
    
    /**
     * The first small-enemy wave comes after 240 seconds of play or 200 collected points; big
     * enemies come after five small-enemy sets were replaced untouched.
     */
    private final int SHOW_SMALL_ENEMY_PLAY_TIME_THREHOLD_IN_SECOND = 240;
    private final int SHOW_SMALL_ENEMY_GT_POINT_COLLECTED_THREHOLD = 200;    
    private final int SHOW_BIG_ENEMY_SMALL_ENEMY_SET_TOUCHLESS_COUNT = 5;

    /**
     * Target sizes that updateOjectPoolList tops the spare-object pools up to.
     */
    private final int SNAKE_PART_OBJECT_POOL_SIZE = 5;
    private final int GAME_ITEMS_OBJECT_POOL_SIZE = 10;

    /**
     * Body parts in order, with the tail at the last index, which is what removeSnakeTail trims.
     */
    private Vector snakeLocations = new Vector();
    /**
     * The same body parts keyed by GTPoint, so isCollideWith can test a snake cell with one lookup
     * instead of scanning the list.
     */
    private Hashtable snakePartLocations = new Hashtable();    
    /**
     * Maps each item type (as Integer) to a Hashtable of GTPoint to GTSnakeGameItem; entries are
     * created lazily by getItemList.
     */
    private Hashtable gameItemsByType = new Hashtable();
    /**
     * Set when regular incentives expire and cleared once a replacement is placed, so refilling
     * need not wait for the next ten-second mark.
     */
    private boolean needReplenishRegularIncentive;
    private int gtPointCollected = 0;
    /**
     * Counts small-enemy sets replaced without being touched; reaching five triggers big enemies
     * in updateEnemis.
     */
    private int smallEnemiesSetTouchlessCount = 0;
    /**
     * Size of the last regular-incentive group placed, compared with the touch count to decide
     * whether the touch streak survives.
     */
    private int groupRegularIncentiveAddedCount = 0;
    private int groupRegularIncentiveTouchCount = 0;
    /**
     * Small enemies placed in the latest wave; while it is zero, updateEnemis keeps trying to
     * start a first wave once its thresholds are met.
     */
    private int groupEnemyAddedCount = 0;
    private boolean smallEnemyTouched = false; 
    private long gameStartTimeInMillis = 0;
    
    /**
     * Spare objects handed out by addSnakePart and addItem before any new ones are constructed.
     */
    private Vector emptySnakePartPool = new Vector(SNAKE_PART_OBJECT_POOL_SIZE);
    private Vector emptyItemPool = new Vector(GAME_ITEMS_OBJECT_POOL_SIZE);
    
    /**
     * Occupancy grid that picks free spots; adds and removes made through addSnakePart,
     * removeSnakeTail, addItem and removeItem are mirrored to it.
     */
    private GTSnakeGrid snakeGrid = new GTSnakeGrid();
    
    public GTSnakeGameItemManager()
    {
        // Fills both pools so the first parts and items of a game come from them.
        initOjbectPool();
    }    
    
    public int getGtPointCollected()
    {
        return gtPointCollected;
    }

    public void setGtPointCollected(int gtPointCollected)
    {
        this.gtPointCollected = gtPointCollected;
    }

    public void setGameStartTimeInMillis(long gameStartTimeInMillis)
    {
        this.gameStartTimeInMillis = gameStartTimeInMillis;
    }

    public void setSmallEnemiesSetTouchlessCount(int smallEnemiesSetTouchlessCount)
    {
        this.smallEnemiesSetTouchlessCount = smallEnemiesSetTouchlessCount;
    }
    
    public void setSmallEnemyTouched(boolean smallEnemyTouched)
    {
        this.smallEnemyTouched = smallEnemyTouched;
    }    
    
    public int getGroupRegularIncentiveTouchCount()
    {
        return groupRegularIncentiveTouchCount;
    }

    public void setGroupRegularIncentiveTouchCount(int groupRegularIncentiveTouchCount)
    {
        this.groupRegularIncentiveTouchCount = groupRegularIncentiveTouchCount;
    }

    /**
     * Creates an empty table the first time a type is asked for, so the result is never null and
     * callers can put, iterate or clear it directly.
     */
    public Hashtable getItemList(int type)
    {
        Integer itemType = new Integer(type);
        
        if(null == gameItemsByType.get(itemType))
        {
            gameItemsByType.put(itemType, new Hashtable());
        }
        
        return (Hashtable)gameItemsByType.get(itemType);    
    }
    
    /**
     * Inserts the part at index in the ordered list, records it in the point map and marks the
     * grid cell. A spare pooled part is used first, and it also gets its type set to the snake
     * code; otherwise a new part is built.
     */
    public void addSnakePart(GTPoint newHead, int index, byte direction)
    {
        if(!emptySnakePartPool.isEmpty())
        {
            ((GTSnakeBodyPart)emptySnakePartPool.elementAt(0)).setType(ITEM_SNAKE);
            ((GTSnakeBodyPart)emptySnakePartPool.elementAt(0)).setLocation(newHead); 
            ((GTSnakeBodyPart)emptySnakePartPool.elementAt(0)).setDirection(direction); 
            snakeLocations.insertElementAt(emptySnakePartPool.elementAt(0), index);
            snakePartLocations.put(newHead, emptySnakePartPool.elementAt(0));
            emptySnakePartPool.removeElementAt(0);                            
        }
        else
        {
            GTSnakeBodyPart snakeBodyPart = new GTSnakeBodyPart();
            snakeBodyPart.setLocation(newHead);
            snakeBodyPart.setDirection(direction);
            snakeLocations.insertElementAt(snakeBodyPart, index);
            snakePartLocations.put(newHead, snakeBodyPart);
        }

        // Done in both branches, so later free-spot choices exclude the new cell.
        snakeGrid.addItem(newHead, ITEM_SNAKE);
    }
    
    /**
     * Removes the last part from the map, grid and list, then gives the new last part the
     * direction of the part ahead of it; reading indices size-1 and size-2 after the removal
     * expects at least three parts beforehand.
     */
    public void removeSnakeTail()
    {
        if(!snakeLocations.isEmpty())
        {
            int index = snakeLocations.size() - 1;
            // The location is read before the element leaves the list, because the map and the
            // grid are both keyed by it.
            snakePartLocations.remove(((GTSnakeBodyPart)snakeLocations.elementAt(index)).getLocation());
            snakeGrid.removeItem(ITEM_SNAKE, ((GTSnakeBodyPart)snakeLocations.elementAt(index)).getLocation());
            
            if(SNAKE_PART_OBJECT_POOL_SIZE < emptySnakePartPool.size())
            {
                ((GTSnakeBodyPart)snakeLocations.elementAt(index)).reset();
                emptySnakePartPool.addElement(snakeLocations.elementAt(index));
            }    
            
            snakeLocations.removeElementAt(index);
                
            // Example: if the new tail faces left and the part ahead of it faces up, the tail is
            // set to up.
            if(((GTSnakeBodyPart)snakeLocations.elementAt(snakeLocations.size()-1)).getDirection() 
                    != ((GTSnakeBodyPart)snakeLocations.elementAt(snakeLocations.size()-2)).getDirection())
            {
                ((GTSnakeBodyPart)snakeLocations.elementAt(snakeLocations.size()-1)).setDirection(
                        ((GTSnakeBodyPart)snakeLocations.elementAt(snakeLocations.size()-2)).getDirection());

            }
        }
    }
    
    /**
     * Clears the grid, the snake and all item tables, zeroes every counter and flag, and restarts
     * the play clock at the current time.
     */
    public void reset()
    {
        snakeGrid.reset();
        
        // Pools are topped up with fresh objects first; the parts and items cleared below are
        // dropped rather than returned to the pools.
        updateOjectPoolList();
        
        snakeLocations.removeAllElements();
        snakePartLocations.clear();
        
        // Tables are emptied but kept, so getItemList goes on returning the same instances.
        for(Enumeration gameItemList = gameItemsByType.elements(); gameItemList.hasMoreElements();)
        {
            ((Hashtable)gameItemList.nextElement()).clear();
        }        
        
        gtPointCollected = 0;
        smallEnemiesSetTouchlessCount = 0;
        groupRegularIncentiveAddedCount = 0;
        groupRegularIncentiveTouchCount = 0;
        groupEnemyAddedCount = 0;        
        smallEnemyTouched = false;
        needReplenishRegularIncentive = false;
        // Restarting the clock restarts the ten-second incentive rhythm and the 240-second enemy
        // threshold.
        gameStartTimeInMillis = getTimestamp();
    }
    
    /**
     * Adds fresh objects until each pool holds its target size; a pool already at or above the
     * target gets none, because the count is then zero or negative and the loop does not run.
     */
    private void updateOjectPoolList()
    {
        int addSnakePartTotal = (SNAKE_PART_OBJECT_POOL_SIZE - emptySnakePartPool.size());        
        
        for(int i=0; i<addSnakePartTotal; i++ )        
        {
            emptySnakePartPool.addElement(new GTSnakeBodyPart());
        }            

        int addGameItemTotal = (GAME_ITEMS_OBJECT_POOL_SIZE - emptyItemPool.size());        
        
        for(int i=0; i<addGameItemTotal; i++)        
        {
            emptyItemPool.addElement(new GTSnakeGameItem());
        }
    }
    
    private void initOjbectPool()
    {
        for(int i=0; i<SNAKE_PART_OBJECT_POOL_SIZE; i++)
        {
            emptySnakePartPool.addElement(new GTSnakeBodyPart());
        }
                
        for(int i=0; i<GAME_ITEMS_OBJECT_POOL_SIZE; i++)
        {
            emptyItemPool.addElement(new GTSnakeGameItem());
        }            
    }
    
    /**
     * Asks the grid for a free spot suited to the type and places the item there; returns false,
     * changing nothing, when the grid offers no spot.
     */
    public boolean addNewItem(byte itemType, long birthTime, Random random)
    {
        GTPoint emptySpot = getAvailableLocation(itemType, random);
        
        if(null != emptySpot)
        {
            addItem(itemType, emptySpot, birthTime);
            return true;
        }
        
        return false;
    }
    
    /**
     * Stores the item under its location in the type's table and marks the grid; the location is
     * not checked here, so a second item of the same type at the same point replaces the first in
     * the table.
     */
    public void addItem(byte itemType, GTPoint location, long birthTime)
    {
        if(!emptyItemPool.isEmpty())
        {
            // The first pooled item is configured and stored, then removed from the pool so it
            // cannot be handed out twice.
            setupItem(itemType, location, birthTime, (GTSnakeGameItem)emptyItemPool.elementAt(0));
            getItemList(itemType).put(location, emptyItemPool.elementAt(0));
            emptyItemPool.removeElementAt(0);                        
        }
        else
        {
            GTSnakeGameItem newItem = new GTSnakeGameItem();
            setupItem(itemType, location, birthTime, newItem);
            getItemList(itemType).put(location, newItem);
        }
        
        snakeGrid.addItem(location, itemType);
    }
    
    public void removeItem(byte itemType, GTPoint location)
    {
        if(GAME_ITEMS_OBJECT_POOL_SIZE < emptyItemPool.size())
        {
            ((GTSnakeGameItem)getItemList(itemType).get(location)).reset();
            emptyItemPool.addElement(getItemList(itemType).get(location));
        }
        
        getItemList(itemType).remove(location);
        
        snakeGrid.removeItem(itemType, location);
    }
    
    /**
     * Copies the lifespan in seconds onto the item, so later expiry checks need only the item
     * itself.
     */
    private void setupItem(byte itemType, GTPoint location, long birthTime, GTSnakeGameItem item)
    {
        item.setType(itemType);
        item.setLocation(location);
        item.setBirthTime(birthTime);
        item.setLifeSpan(getItemLifeSpan(itemType));
    }
    
    public void addBonusItems(Random random)
    {
        // nextInt(26) yields 0 to 25, and draws below 10 are raised to 10.
        int totalBonusItems = random.nextInt(TOUCH_DIAMOND_MAXIMUM_BONUS_FOOD_COIN_NUMBER + 1);
        
        if(totalBonusItems < TOUCH_DIAMOND_MINIMUM_BONUS_FOOD_COIN_NUMBER)
        {
            totalBonusItems = TOUCH_DIAMOND_MINIMUM_BONUS_FOOD_COIN_NUMBER;
        }

        // Example: total 18, food draw 12 is capped to 5, leaving 13 coins; all share one birth
        // time so the set expires together, and failed placements are not retried, so a crowded
        // grid gets fewer items.
        int numberOfFoodToAdd = random.nextInt(totalBonusItems);

        if(numberOfFoodToAdd > DIAMOND_BONUS_MAXIMUN_FOOD_ITEM)
        {
            numberOfFoodToAdd = DIAMOND_BONUS_MAXIMUN_FOOD_ITEM;
        }
        
        int numberOfCoinToAdd = totalBonusItems - numberOfFoodToAdd;

        long birthTime = getTimestamp();
        
        for(int i = 0; i < numberOfFoodToAdd; i++)
        {
            addNewItem(ITEM_BONUS_FOOD, birthTime, random);
        }
        
        for(int i = 0; i < numberOfCoinToAdd; i++)
        {
            addNewItem(ITEM_BONUS_INCENTIVE, birthTime, random);
        }        
    }
    
    /**
     * Regular food and unknown types get -1 and never expire; bonus food and both incentive kinds
     * get 15 seconds, big bonus and small enemies 20, the three big-enemy shapes 30.
     */
    private int getItemLifeSpan(byte itemType)
    {
        int lifeSpan;
        
        switch(itemType)
        {
            case ITEM_REGULAR_FOOD:
                lifeSpan = DEFAULT_TIME_TO_LIVE_IN_SECOND;
                break;
            case ITEM_BONUS_FOOD:
                lifeSpan = BONUS_ITEMS_TIME_TO_LIVE_IN_SECOND;
                break;
            case ITEM_REGULAR_INCENTIVE:
                lifeSpan = BONUS_ITEMS_TIME_TO_LIVE_IN_SECOND;
                break;
            case ITEM_BONUS_INCENTIVE:
                lifeSpan = BONUS_ITEMS_TIME_TO_LIVE_IN_SECOND;
                break;
            case ITEM_BIG_BONUS:
                lifeSpan = BIG_BONUS_TIME_TO_LIVE_IN_SECOND;
                break;
            case ITEM_ENEMY:
                lifeSpan = ENEMY_TIME_TO_LIVE_IN_SECOND;
                break;
            case ITEM_BIG_ENEMY_HORIZONTAL:
            case ITEM_BIG_ENEMY_VERTICAL:    
            case ITEM_BIG_ENEMY_SQUARE:
                lifeSpan = BIG_ENEMY_TIME_TO_LIVE_IN_SECOND;
                break;
            default:
                lifeSpan = DEFAULT_TIME_TO_LIVE_IN_SECOND;
        }
        
        return lifeSpan;          
    }
    
    /**
     * The snake is looked up in the point map and other types in their own table; only the exact
     * point is matched, so extra cells covered by big enemies need isHitBigEnenmy.
     */
    public boolean isCollideWith(byte itemType, GTPoint location)
    {
        if(ITEM_SNAKE == itemType)
        {
            return snakePartLocations.containsKey(location);
        }
        else
        {
            return getItemList(itemType).containsKey(location);
        }
    }
    
    /**
     * Gives the type's items the play-start time as birth time, so their age counts from the start
     * of play.
     */
    public void resetItemsBirthTime(byte itemType)
    {
        Enumeration items = getItemList(itemType).elements();
        
        while(items.hasMoreElements())
        {
            GTSnakeGameItem gameItem = (GTSnakeGameItem)items.nextElement();
            gameItem.setBirthTime(gameStartTimeInMillis);
        }
    }    
    
    /**
     * Adds the delta to the birth time of each timed type, so a delta of 5000 ms makes those items
     * expire 5 seconds later; regular food is left alone because its -1 lifespan never expires.
     */
    public void adjustItemsBirthTime(long deltaTimeInMillis)
    {
        adjustItemsBirthTime(getItemList(ITEM_BONUS_FOOD), deltaTimeInMillis);
        adjustItemsBirthTime(getItemList(ITEM_REGULAR_INCENTIVE), deltaTimeInMillis);
        adjustItemsBirthTime(getItemList(ITEM_BONUS_INCENTIVE), deltaTimeInMillis);
        adjustItemsBirthTime(getItemList(ITEM_BIG_BONUS), deltaTimeInMillis);        
        
        adjustItemsBirthTime(getItemList(ITEM_ENEMY), deltaTimeInMillis);        
        adjustItemsBirthTime(getItemList(ITEM_BIG_ENEMY_HORIZONTAL), deltaTimeInMillis);        
        adjustItemsBirthTime(getItemList(ITEM_BIG_ENEMY_VERTICAL), deltaTimeInMillis); 
        adjustItemsBirthTime(getItemList(ITEM_BIG_ENEMY_SQUARE), deltaTimeInMillis); 
    }
    
    private void adjustItemsBirthTime(Hashtable container, long deltaTimeInMillis)
    {
        Enumeration items = container.elements();

        while(items.hasMoreElements())
        {
            GTSnakeGameItem gameItem = (GTSnakeGameItem)items.nextElement();

            gameItem.setBirthTime(gameItem.getBirthTime() + deltaTimeInMillis);
        }
    }    
    
    /**
     * One tick: the clock is read once and shared, bonus items expire first, then the
     * regular-incentive, small-enemy and big-enemy rules run in that order.
     */
    public void updateGameItems(Random random)
    {
        long currentTime = getTimestamp();
        
        updateItems(ITEM_BONUS_FOOD, currentTime);
        updateItems(ITEM_BONUS_INCENTIVE, currentTime);
        updateItems(ITEM_BIG_BONUS, currentTime);
        
        updateRegularIncentives(currentTime, random);  
        updateEnemis(currentTime, random);  
        updateBigEnemies(currentTime);  
    }
    
    /**
     * Removes items whose whole elapsed seconds exceed their lifespan and reports whether any
     * went; with integer division a 15-second item survives at 15999 ms (15) and goes at 16000 ms
     * (16).
     */
    private boolean updateItems(byte itemType, long currentTime)
    {
        boolean itemRemoved = false;
        
        Enumeration items = getItemList(itemType).elements();
        
        while(items.hasMoreElements())
        {
            GTSnakeGameItem gameItem = (GTSnakeGameItem)items.nextElement();
            
            if(DEFAULT_TIME_TO_LIVE_IN_SECOND != gameItem.getLifeSpan())
            {
                if(((currentTime - gameItem.getBirthTime()) / 1000) > gameItem.getLifeSpan())
                {
                    removeItem(gameItem.getType(), gameItem.getLocation());
                    itemRemoved = true;
                }
            }
        }
        
        return itemRemoved;
    }
    
    /**
     * Expired incentives flag a refill; a refill is also tried on every ten-second mark, and a big
     * bonus is tried once enough incentives were touched.
     */
    private void updateRegularIncentives(long currentTime, Random random)
    {
        if(updateItems(ITEM_REGULAR_INCENTIVE, currentTime))
        {
            needReplenishRegularIncentive = true;
        }
        
        // Whole seconds since start modulo 10, taken from a fresh timestamp; at 30.7 s this is 30
        // % 10 == 0, so the refill is allowed for that whole second.
        if(((getTimestamp() - gameStartTimeInMillis) / 1000) % REGULAR_INCENTIVE_TIME_TO_LIVE_IN_SECOND == 0     
              || needReplenishRegularIncentive)
        {
            if(getItemList(ITEM_REGULAR_INCENTIVE).isEmpty())
            {
                // Example: a group of 4 was placed and 3 touched, so the streak restarts from 0;
                // if all were touched the streak carries over into the next group.
                if(groupRegularIncentiveAddedCount > groupRegularIncentiveTouchCount)
                {
                    groupRegularIncentiveTouchCount = 0;
                }                
                
                addRegularIncentives(currentTime, random);
            }
        }
        
        // Placement may fail on a full grid; the streak is cleared only on success, so the bonus
        // is retried next tick.
        if(groupRegularIncentiveTouchCount >= SHOW_DIAMOND_GOLD_COIN_NEED_CONTINUE_TOUCH_NUMBER)
        {
            if(addNewItem(ITEM_BIG_BONUS, currentTime, random))
            {
                groupRegularIncentiveTouchCount = 0;
            }
        }
    }
    
    /**
     * Example with 2 existing: nextInt(3) gives 0 to 2 and the loop runs one more time than that,
     * so 1 to 3 placements, never above 5; with 5 existing nothing is added, and more than 5 would
     * give nextInt a negative bound, which it rejects with IllegalArgumentException.
     */
    public void addRegularIncentives(long birthTime, Random random)
    {
        int existingItemNumber = getItemList(ITEM_REGULAR_INCENTIVE).size();

        if(existingItemNumber != MAXIMUM_REGULAR_INCENTIVE_ON_GRID)
        {
            int numberToAdd = random.nextInt((MAXIMUM_REGULAR_INCENTIVE_ON_GRID - existingItemNumber));

            // Restarted so the count covers only this group, for the comparison in
            // updateRegularIncentives.
            groupRegularIncentiveAddedCount = 0;
            
            for(int i = 0; i <= numberToAdd; i++)
            {
                if(addNewItem(ITEM_REGULAR_INCENTIVE, birthTime, random))
                {
                    groupRegularIncentiveAddedCount++;
                    needReplenishRegularIncentive = false;
                }
            }
        }
    }
    
    /**
     * Expired small enemies are replaced as a repeat wave; five untouched sets bring big enemies,
     * and those counters clear only when addBigEnemies reports success.
     */
    private void updateEnemis(long currentTime, Random random)
    {
        if(updateItems(ITEM_ENEMY, currentTime))
        {
            addEnemis(false, random);
        }        
           
        if(smallEnemiesSetTouchlessCount >= SHOW_BIG_ENEMY_SMALL_ENEMY_SET_TOUCHLESS_COUNT)
        {
            if(addBigEnemies(currentTime, random))
            {
                smallEnemiesSetTouchlessCount = 0;
                smallEnemyTouched = false;
            }
        }           
        
        // Starts the first wave after 240 seconds or 200 points, but only while no enemy has been
        // counted from a wave; if none could be placed, this retries each tick.
        if(((currentTime - gameStartTimeInMillis) / 1000 >= SHOW_SMALL_ENEMY_PLAY_TIME_THREHOLD_IN_SECOND ||
                gtPointCollected >= SHOW_SMALL_ENEMY_GT_POINT_COLLECTED_THREHOLD) &&
                groupEnemyAddedCount == 0) 
        {
            addEnemis(true, random);
        }       
    }
    
    /**
     * The existing count is taken before the table is cleared and sizes the wave; with 0 existing
     * nextInt(8) gives 0 to 7, raised to 5 when lower, and the loop runs one more time, so 6 to 8
     * attempts; with 3 existing, nextInt(5) gives 0 to 4 and a draw of 0 or 1 is raised to 2,
     * making 3 attempts.
     */
    private void addEnemis(boolean firstTime, Random random)
    {
        int existingItemNumber = getItemList(ITEM_ENEMY).size();
        
        if(existingItemNumber > 0)
        {
            getItemList(ITEM_ENEMY).clear();
        }
        
        int numberToAdd = random.nextInt((MAXIMUM_SMALL_ENEMY_ON_GRID - existingItemNumber));
                
        if((numberToAdd + existingItemNumber) < MINIMUM_SMALL_ENEMY_ON_GRID)
        {
            numberToAdd = MINIMUM_SMALL_ENEMY_ON_GRID - existingItemNumber;
        }
        
        groupEnemyAddedCount = 0;
        
        long birthTime = getTimestamp();

        for(int i = 0; i <= numberToAdd; i++)
        {
            if(addNewItem(ITEM_ENEMY, birthTime, random))
            {
                groupEnemyAddedCount++;
            }
        }
        
        // Only a repeat wave replacing a set that was never touched counts toward big enemies; the
        // first wave never does.
        if(!firstTime && !smallEnemyTouched)
        {
            smallEnemiesSetTouchlessCount++;
        }
        
        // The touch flag is re-armed for the new set only when at least one enemy was placed.
        if(groupEnemyAddedCount > 0)
        {
            smallEnemyTouched = false;
        }        
    }
    
    /**
     * The || short-circuits, so when horizontal enemies expire the other shapes are checked on a
     * later tick; any expiry restarts the untouched-set streak.
     */
    private void updateBigEnemies(long currentTime)
    {
        if(updateItems(ITEM_BIG_ENEMY_HORIZONTAL, currentTime) 
                || updateItems(ITEM_BIG_ENEMY_VERTICAL, currentTime)
                || updateItems(ITEM_BIG_ENEMY_SQUARE, currentTime))
        {
            smallEnemiesSetTouchlessCount = 0;
            smallEnemyTouched = false;
        }
    }
    
    /**
     * A horizontal enemy covers its anchor and the next x cell, a vertical one its anchor and the
     * next y cell, and a square both plus the diagonal; example: a square anchored at (4,4) is hit
     * at (5,4) through xBack and at (5,5) through xyBack.
     */
    public boolean isHitBigEnenmy(GTPoint location)
    {
        boolean hitBigEnemy = false;
        
        if(isCollideWith(ITEM_BIG_ENEMY_HORIZONTAL, location) 
                || isCollideWith(ITEM_BIG_ENEMY_VERTICAL, location) 
                || isCollideWith(ITEM_BIG_ENEMY_SQUARE, location))
        {
            hitBigEnemy = true;
        }
        else
        {
            // Big enemies are anchored at one cell and also cover the cells to the right and/or below it
            GTPoint xBack = location.offset(-1,0);
            if(getItemList(ITEM_BIG_ENEMY_HORIZONTAL).containsKey(xBack)) 
            {
                hitBigEnemy = true;
            }

            GTPoint yBack = location.offset(0,-1);
            if(getItemList(ITEM_BIG_ENEMY_VERTICAL).containsKey(yBack))
            {
                hitBigEnemy = true;
            }

            GTPoint xyBack = location.offset(-1,-1);
            if(getItemList(ITEM_BIG_ENEMY_SQUARE).containsKey(xBack) 
                    || getItemList(ITEM_BIG_ENEMY_SQUARE).containsKey(yBack)
                    || getItemList(ITEM_BIG_ENEMY_SQUARE).containsKey(xyBack))
            {
                hitBigEnemy = true;
            }            
        }
        
        return hitBigEnemy;
    }
    
    /**
     * Sized like addEnemis: with 0 existing, nextInt(5) gives 0 to 4, raised to 3 when lower, so 4
     * or 5 attempts. Each attempt picks uniformly among shapes whose grid list still has spots
     * (crack list for horizontal, crack vertical for vertical, ice hole for square) and skips when
     * none has any; the result reports only the last attempt.
     */
    public boolean addBigEnemies(long currentTime, Random random)
    {
        boolean added = false;

        int existingItemNumber = getItemList(ITEM_BIG_ENEMY_HORIZONTAL).size()
                + getItemList(ITEM_BIG_ENEMY_VERTICAL).size()
                + getItemList(ITEM_BIG_ENEMY_SQUARE).size();
        
        if(existingItemNumber > 0)
        {
            getItemList(ITEM_BIG_ENEMY_HORIZONTAL).clear();
            getItemList(ITEM_BIG_ENEMY_VERTICAL).clear();
            getItemList(ITEM_BIG_ENEMY_SQUARE).clear();
        }

        int numberToAdd = random.nextInt(MAXIMUM_BIG_ENEMY_ON_GRID - existingItemNumber);
        
        if((numberToAdd + existingItemNumber) < MINIMUM_BIG_ENEMY_ON_GRID)
        {
            numberToAdd = MINIMUM_BIG_ENEMY_ON_GRID - existingItemNumber;
        }
        
        for(int i = 0; i <= numberToAdd; i++)
        {
            // The lists are re-read on each attempt because every placement can use up spots.
            if(snakeGrid.getAvailableCrackGridList().size() > 0 && 
                    snakeGrid.getAvailableCrackVerticalGridList().size() > 0 && 
                    snakeGrid.getAvailableIceHoleGridList().size() > 0)
            {
                switch(random.nextInt(3))
                {
                    case 0:
                        added = addNewItem(ITEM_BIG_ENEMY_HORIZONTAL, currentTime, random);
                        break;
                    case 1:
                        added = addNewItem(ITEM_BIG_ENEMY_VERTICAL, currentTime, random);
                        break;
                    case 2:
                        added = addNewItem(ITEM_BIG_ENEMY_SQUARE, currentTime, random);
                        break;
                }
            }
            else if(snakeGrid.getAvailableCrackGridList().size() > 0 && 
                    snakeGrid.getAvailableCrackVerticalGridList().size() > 0)
            {
                switch(random.nextInt(2))
                {
                    case 0:
                        added = addNewItem(ITEM_BIG_ENEMY_HORIZONTAL, currentTime, random);
                        break;
                    case 1:
                        added = addNewItem(ITEM_BIG_ENEMY_VERTICAL, currentTime, random);
                        break;
                }
            }
            else if(snakeGrid.getAvailableCrackGridList().size() > 0 && 
                    snakeGrid.getAvailableIceHoleGridList().size() > 0)
            {
                switch(random.nextInt(2))
                {
                    case 0:
                        added = addNewItem(ITEM_BIG_ENEMY_HORIZONTAL, currentTime, random);
                        break;
                    case 1:
                        added = addNewItem(ITEM_BIG_ENEMY_SQUARE, currentTime, random);
                        break;
                }
            }
            else if(snakeGrid.getAvailableCrackVerticalGridList().size() > 0 && 
                    snakeGrid.getAvailableIceHoleGridList().size() > 0)
            {
                switch(random.nextInt(2))
                {
                    case 0:
                        added = addNewItem(ITEM_BIG_ENEMY_VERTICAL, currentTime, random);
                        break;
                    case 1:
                        added = addNewItem(ITEM_BIG_ENEMY_SQUARE, currentTime, random);
                        break;
                }
            }
            else if(snakeGrid.getAvailableCrackGridList().size() > 0)
            {
                added = addNewItem(ITEM_BIG_ENEMY_HORIZONTAL, currentTime, random);
            }
            else if(snakeGrid.getAvailableCrackVerticalGridList().size() > 0)
            {
                added = addNewItem(ITEM_BIG_ENEMY_VERTICAL, currentTime, random);
            }
            else if(snakeGrid.getAvailableIceHoleGridList().size() > 0)
            {
                added = addNewItem(ITEM_BIG_ENEMY_SQUARE, currentTime, random);
            }                
        }
        
        return added;
    }
    
    /**
     * The type is passed so the grid can pick from the spot list matching the item's shape; null
     * means no spot.
     */
    public GTPoint getAvailableLocation(byte itemType, Random random)
    {
        return snakeGrid.getAvailableLocation(itemType, random);
    }
    
    /**
     * Wall-clock milliseconds; birth times and the play clock all come from here, so ages are
     * differences of this value.
     */
    private long getTimestamp()
    {
       return System.currentTimeMillis();
    }

    /**
     * Returns the live vector, not a copy, so changes made by a caller change the snake held here.
     */
    public Vector getSnakeLocations()
    {
        return snakeLocations;
    }
}
